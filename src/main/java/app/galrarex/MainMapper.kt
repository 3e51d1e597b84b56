/*
 * Turns server payloads into home-screen state: admin main data becomes MainState.Success, and two
 * kinds of match feed become ExternalSectionState.Loaded holding championships of TopMatch
 * entries. Both match paths group matches by championship and call buildMarketGroups to pick the
 * stakes shown per match. mainSuccess then joins a source, those matches and the banners into
 * Main.Success, passing every shown stake through PriceRounder.applyDiscount when trimming info is
 * present. Banner sections go through mapBanners, which uses toWebLink to classify links and asks
 * the cache file provider for a preview path.
 */
package app.galrarex

import android.app.Application
import api.response.OddsListResponse
import app.config.ApiSettings
import deeplink.DeepLinkAnalyzer
import app.livechat2.CacheFileProvider
import app.mapper.MainMapper as IMainMapper
import app.match.feed.NameFormatter
import app.match.feed.ScoreTextParser
import app.model2.Main2
import app.model2.MainBannersSection
import app.model2.BrireMexSection
import app.network.parsing.isTruthy
import app.network.parsing.toMillis
import app.util.PriceRounder
import app.util.htmlToTrimmedText
import app.util.parseUri
import app.util2.StatusMapper
import app.util2.ValueParser
import com.welteza.app.model.Banner
import com.welteza.app.model.BannerDisplay
import com.welteza.app.model.CHAMP_COMMENT_2_ALLOWED
import com.welteza.app.model.Defaults
import com.welteza.app.model.ExternalSectionState
import com.welteza.app.model.Link
import com.welteza.app.model.Main
import com.welteza.app.model.MainBanners
import com.welteza.app.model.BrireMex
import com.welteza.app.model.MainSource
import com.welteza.app.model.MainState
import com.welteza.app.model.TopChampionship
import com.welteza.app.model.TopMatch
import com.welteza.app.model.defaultHeight
import com.welteza.app.model.defaultWidth
import com.welteza.app.model.hasDraw
import model.Championship
import model.isExtended
import model.LiveMatches
import model.Match
import model.MatchStatus
import model.MatchType
import model.Sport
import model.Stake
import model.UserTrimmingInfo
import java.math.BigDecimal

/**
 * The Application is used only to read the deep link scheme string once; the other three
 * dependencies are kept for banner links, preview files and remote settings.
 */
class MainMapper(
    application: Application,
    val deepLinkAnalyzer: DeepLinkAnalyzer,
    val bitmapFileStorage: CacheFileProvider,
    val remoteSettingsGetter: ApiSettings,
) : IMainMapper {

    /**
     * Substituted for every "{scheme}" placeholder in toWebLink, so banner links can be written
     * without a fixed scheme.
     */
    val deepLinkScheme = application.getString(com.welteza.app.bet.R.string.deep_link_app_scheme)

    /**
     * Keeps the server hash, stamps hashTimestamp with the current time and maps banner sections
     * in their server order; brireMexSection passes through unchanged. Unlike mainRefreshed, the
     * hash is kept and the source is ADMIN.
     */
    override fun mainLoaded(serverMain: Main2): MainState.Success {
        return MainState.Success(
            hash = serverMain.hash,
            hashTimestamp = System.currentTimeMillis(),
            mainBannersList = serverMain.mainBannersSections.map { xBanners -> mapBanners(xBanners) },
            brireMexSection = serverMain.brireMexSection,
            source = MainSource.ADMIN,
        )
    }

    /**
     * Works on matches that already carry parsed stakes. An empty match list returns the shared
     * Defaults.externalSectionStateLoaded rather than a freshly timestamped state.
     */
    override fun externalLoaded(
        liveMatches: LiveMatches,
        brireMexSection: BrireMexSection,
    ): ExternalSectionState.Loaded {
        if (liveMatches.matches.isEmpty()) {
            return Defaults.externalSectionStateLoaded
        }

        // groupBy keys on the Championship value and keeps first-appearance order, so
        // championships come out in the order their first match appears, and each group's sport is
        // taken from its first match.
        val championships = liveMatches.matches
            .groupBy { it.match.championship }
            .toList()
            .mapNotNull { (championship, matchesWithStakes) ->
                if (matchesWithStakes.isEmpty()) {
                    null
                } else {
                    TopChampionship(
                        id = championship.id,
                        sport = matchesWithStakes.first().match.sport,
                        matches = matchesWithStakes.map { xMatch ->
                            val marketGroups = buildMarketGroups(xMatch.stakes, xMatch.match.sport)
                            TopMatch(
                                match = xMatch.match,
                                mainMG = marketGroups.mainMG,
                                totalsMG = marketGroups.totalsMG,
                                handicapsMG = marketGroups.handicapsMG,
                                doubleChancesMG = marketGroups.doubleChancesMG,
                            )
                        },
                        championship = championship,
                    )
                }
            }

        return if (championships.isEmpty()) {
            Defaults.externalSectionStateLoaded
        } else {
            ExternalSectionState.Loaded(
                timestamp = System.currentTimeMillis(),
                brireMex = BrireMex(
                    list = championships,
                    title = brireMexSection.title,
                    weight = brireMexSection.weight,
                ),
            )
        }
    }

    /**
     * Without trimming info the matches pass through as given, even an empty BrireMex. With it,
     * every TopMatch is rebuilt so that each stake it shows is replaced by the result of
     * PriceRounder.applyDiscount.
     */
    override fun mainSuccess(
        source: MainSource,
        matches: BrireMex?,
        userTrimmingInfo: UserTrimmingInfo?,
        mainBannersList: List<MainBanners>,
    ): Main.Success {
        // A single timestamp serves both branches.
        val now = System.currentTimeMillis()
        return if (userTrimmingInfo == null) {
            Main.Success(source, now, matches, mainBannersList)
        } else {
            // An empty match list becomes null rather than an empty BrireMex.
            val resultMatches = if (matches == null || matches.list.isEmpty()) {
                null
            } else {
                // Only outcomes are replaced; mainMG keeps its hasDraw flag. Its outcomes are
                // nullable and are discounted only when present, while the other three groups
                // always hold all of their stakes.
                val championships = matches.list.map { xc ->
                    val matches = xc.matches.map { xMatch ->
                        xMatch.copy(
                            mainMG = xMatch.mainMG?.let { xMainMG ->
                                TopMatch.MainMG(
                                    hasDraw = xMainMG.hasDraw,
                                    outcome1 = xMainMG.outcome1?.let {
                                        PriceRounder.applyDiscount(
                                            it,
                                            userTrimmingInfo
                                        )
                                    },
                                    outcomeX = xMainMG.outcomeX?.let {
                                        PriceRounder.applyDiscount(
                                            it,
                                            userTrimmingInfo
                                        )
                                    },
                                    outcome2 = xMainMG.outcome2?.let {
                                        PriceRounder.applyDiscount(
                                            it,
                                            userTrimmingInfo
                                        )
                                    },
                                )
                            },
                            totalsMG = xMatch.totalsMG?.let { xGroup ->
                                TopMatch.TotalsMG(
                                    outcome1 = PriceRounder.applyDiscount(
                                        xGroup.outcome1,
                                        userTrimmingInfo
                                    ),
                                    outcome2 = PriceRounder.applyDiscount(
                                        xGroup.outcome2,
                                        userTrimmingInfo
                                    ),
                                )
                            },
                            handicapsMG = xMatch.handicapsMG?.let { xGroup ->
                                TopMatch.HandicapsMG(
                                    outcome1 = PriceRounder.applyDiscount(
                                        xGroup.outcome1,
                                        userTrimmingInfo
                                    ),
                                    outcome2 = PriceRounder.applyDiscount(
                                        xGroup.outcome2,
                                        userTrimmingInfo
                                    ),
                                )
                            },
                            doubleChancesMG = xMatch.doubleChancesMG?.let { xGroup ->
                                TopMatch.DoubleChancesMG(
                                    outcome1X = PriceRounder.applyDiscount(
                                        xGroup.outcome1X,
                                        userTrimmingInfo
                                    ),
                                    outcome12 = PriceRounder.applyDiscount(
                                        xGroup.outcome12,
                                        userTrimmingInfo
                                    ),
                                    outcomeX2 = PriceRounder.applyDiscount(
                                        xGroup.outcomeX2,
                                        userTrimmingInfo
                                    ),
                                )
                            },
                        )
                    }
                    // copy replaces only the match list, so the championship's id, sport and
                    // championship value stay as they were.
                    xc.copy(matches = matches)
                }

                // title and weight of the section are kept; only the championship list changes.
                matches.copy(list = championships)
            }
            Main.Success(source, now, resultMatches, mainBannersList)
        }
    }

    /**
     * Always clears the hash and marks the source LIVE. Banners and the section are filled only
     * when xMain is present and featureConfig is enabled.
     */
    override fun mainRefreshed(
        xMain: Main2?,
    ): MainState.Success {
        return MainState.Success(
            hash = null,
            hashTimestamp = System.currentTimeMillis(),
            mainBannersList = when {
                xMain == null || !remoteSettingsGetter.featureConfig.enabled -> emptyList()
                else -> xMain.mainBannersSections.map { xBanners -> mapBanners(xBanners) }
            },
            brireMexSection = when {
                // In the fallback the section has weight 0 and an empty endPoint. Otherwise
                // interval is forced to 12000 and title is blanked, while weight and endPoint come
                // from the server. For example weight 5 with endpoint "e" gives interval 12000,
                // weight 5, endpoint "e", title "". A missing server section gives null.
                xMain == null || !remoteSettingsGetter.featureConfig.enabled -> BrireMexSection(interval = 12000L, weight = 0, title = "", endPoint = "")
                else -> xMain.brireMexSection?.let { section ->
                    BrireMexSection(interval = 12000L, weight = section.weight, title = "", endPoint = section.endPoint)
                }
            },
            source = MainSource.LIVE,
        )
    }

    /**
     * Builds championships straight from the raw odds response. Each entry is turned into a
     * championship, filtered by sport and parsed into stakes, a Match and a SortedMatch. The
     * matches are then grouped by championship id and ordered at both levels.
     */
    override fun externalRefreshed(
        response: OddsListResponse,
        brireMexSection: BrireMexSection,
    ): ExternalSectionState.Loaded {
        // Holds sport ids; they are compared with sport.id below, not with championship ids.
        val excludedChamps = remoteSettingsGetter.localeConfig.disabledSportIds
        // A null result becomes an empty list, which ends in Defaults.externalSectionStateLoaded.
        val nextTopMatches = response.result.orEmpty()

        val sortedMatches = nextTopMatches.mapNotNull { xMatch ->
            val champ = xMatch.let { z ->
                val champId = z.champId?.toLongOrNull() ?: z.leagueId?.toLongOrNull()
                // A blank or missing name yields no championship, and the match is dropped.
                val champName = z.champName?.takeIf { it.isNotBlank() }
                if (champId != null && champName != null) {
                    // Only id and name come from the feed; the last two arguments are always ""
                    // and null.
                    Championship(champId, champName, "", null)
                } else {
                    null
                }
            }
            // A missing sport id becomes 0 and a missing name "", so such matches are still kept
            // unless 0 is in disabledSportIds.
            val sport = Sport(
                id = xMatch.sportId ?: 0,
                name = xMatch.sportName ?: "",
                matchCount = null,
            )
            // A match is dropped when no championship could be built or its sport id appears in
            // disabledSportIds.
            if (champ == null || excludedChamps.contains(sport.id)) null
            else {
                // An odd is skipped when its market name is blank or its parsed coefficient is 1
                // or less. For example k "1.00" is dropped and "1.01" kept, so every stake built
                // here has a coefficient above 1.
                val stakes = xMatch.odds?.mapNotNull {
                    val marketName = it.market.orEmpty()
                    val coefficient = ValueParser.parseAmount(it.k)
                    if (marketName.isBlank() || coefficient.valueBigDecimal <= BigDecimal.ONE) return@mapNotNull null

                    val shortLabel = it.marketShortName?.takeIf { text -> text.isNotBlank() }
                        ?: marketName
                    // buildMarketGroups later matches on this name's technicalValue, so the
                    // formatter's output decides which market groups form.
                    val stakeName = NameFormatter.buildName(
                        marketName,
                        shortLabel,
                        it.marketParam.orEmpty(),
                        it.typeTag.orEmpty(),
                    )

                    // A missing or non-numeric odd id becomes stakeId 0. marketData is everything
                    // after the first colon of marketTypeId. For example "5:1:2.5" gives "1:2.5",
                    // while "5" or a blank value gives "".
                    Stake(
                        apid = it.marketTypeId.orEmpty(),
                        name = stakeName,
                        maxBet = null,
                        stakeId = it.id?.toLongOrNull() ?: 0L,
                        eventId = null,
                        marketId = it.maxOutcomeWin.orEmpty(),
                        marketData = it.marketTypeId?.takeIf(String::isNotBlank)
                            ?.split(":")
                            ?.let { ids ->
                                if (ids.size > 1) {
                                    try {
                                        ids.subList(1, ids.size).joinToString(":")
                                    } catch (e: Throwable) {
                                        ""
                                    }
                                } else {
                                    ""
                                }
                            }.orEmpty(),
                        coefficient = coefficient,
                        marketGroupId = it.marketTypeGroupId.orEmpty(),
                    )
                }.orEmpty()

                // The presence of an elapsed timer alone decides between LIVE and LINE.
                val type = if (xMatch.timerElapsed.isTruthy()) {
                    MatchType.LIVE
                } else {
                    MatchType.LINE
                }
                // Built from the filtered stakes only, so skipped odds never appear in any group.
                val marketGroups = buildMarketGroups(stakes, sport)
                // A missing or non-numeric match id becomes 0. The datetime is converted with
                // toMillis, and the team names are stripped of HTML.
                val match = Match(
                    id = xMatch.id?.toLongOrNull() ?: 0L,
                    date = xMatch.datetime.toMillis(),
                    name = xMatch.detailsHeader.orEmpty(),
                    type = type,
                    sport = sport,
                    status = if (type.isExtended()) {
                        // For extended types the numeric matchState goes to StatusMapper, so a
                        // null state is passed on when the value is missing or not numeric.
                        StatusMapper.toBetStatus(xMatch.matchState?.toIntOrNull())
                    } else {
                        // For other types only state "0" means NORMAL. Any other value, including
                        // a missing or non-numeric one, gives SUSPENDED.
                        if (xMatch.matchState?.toIntOrNull() == 0) MatchStatus.NORMAL else MatchStatus.SUSPENDED
                    },
                    team1Name = xMatch.team1.htmlToTrimmedText(),
                    team2Name = xMatch.team2.htmlToTrimmedText(),
                    matchInfo = ScoreTextParser.parse(
                        listOfNotNull(
                            xMatch.score,
                            xMatch.setsScore,
                            xMatch.matchTime,
                            if (CHAMP_COMMENT_2_ALLOWED) {
                                // A blank champComment2 falls back to champComment, but a null one
                                // yields null, and listOfNotNull then drops the comment entirely.
                                // For example " " gives champComment, while null gives no comment.
                                xMatch.champComment2?.let { if (it.isBlank()) xMatch.champComment else it }
                            } else {
                                xMatch.champComment
                            },
                        ),
                        type.isExtended(),
                    ),
                    betRadarId = xMatch.partnerFlag ?: 0L,
                    championship = champ,
                    onlySingleBets = xMatch.hasSpec.isTruthy(),
                    hasEventCentreUFC = false,
                )
                // Carries the raw startTime (0 when missing) and championship id, which are used
                // only for grouping and ordering below.
                SortedMatch(
                    topMatch = TopMatch(
                        match = match,
                        mainMG = marketGroups.mainMG,
                        totalsMG = marketGroups.totalsMG,
                        handicapsMG = marketGroups.handicapsMG,
                        doubleChancesMG = marketGroups.doubleChancesMG,
                    ),
                    championshipId = champ.id,
                    startTime = xMatch.startTime ?: 0L,
                )
            }
        }

        // Groups by numeric id, unlike externalLoaded which groups by Championship value. Groups
        // are ordered by LatestTimeComparator, which is stable, so equal latest times keep
        // first-appearance order.
        val championships = sortedMatches
            .groupBy { it.championshipId }
            .toList()
            .sortedWith(LatestTimeComparator())
            .mapNotNull { (championshipId, sortedMatches) ->
                if (sortedMatches.isEmpty()) {
                    null
                } else {
                    // Within a championship the order is startTime descending, then date
                    // ascending, then id ascending. For example, startTimes 200, 100, 100 with
                    // dates 5 and 3 on the two 100s give 200, then date 3, then date 5.
                    val sorted = compareByDescending<SortedMatch> { it.startTime }
                        .thenBy { it.topMatch.match.date }
                        .thenBy { it.topMatch.match.id }

                    val sm = sortedMatches.sortedWith(sorted).map { it.topMatch }
                    // Sport and championship come from the first match after sorting.
                    TopChampionship(
                        id = championshipId,
                        sport = sm.first().match.sport,
                        matches = sm,
                        championship = sm.first().match.championship,
                    )
                }
            }

        return if (championships.isEmpty()) {
            Defaults.externalSectionStateLoaded
        } else {
            ExternalSectionState.Loaded(
                timestamp = System.currentTimeMillis(),
                brireMex = BrireMex(
                    list = championships,
                    title = brireMexSection.title,
                    weight = brireMexSection.weight,
                ),
            )
        }
    }

    /**
     * Every banner's preview size comes from the section's viewFormat, not from the banner itself.
     */
    fun mapBanners(xBanners: MainBannersSection): MainBanners {

        val bannerList = xBanners.list.map { xBanner ->
            val link = toWebLink(xBanner.link, xBanner.title)
            val image = xBanner.imageUrl
            // The key is the String hashCode of the image URL as text; a null URL gives a null
            // key. The cache lookup combines it with the size and blurHash.
            val imageHash = image?.hashCode()?.toString()
            val imageWidth = xBanners.viewFormat.defaultWidth
            val imageHeight = xBanners.viewFormat.defaultHeight
            // Each banner gets startsAt Long.MAX_VALUE, endsIt Long.MIN_VALUE and every
            // BannerDisplay value. previewFilePath is null whenever the provider returns no file.
            Banner(
                id = xBanner.id,
                sort = xBanner.sort,
                link = link,
                title = xBanner.title,
                startsAt = Long.MAX_VALUE,
                endsIt = Long.MIN_VALUE,
                imageUrl = image,
                displays = BannerDisplay.values().toList(),
                viewFormat = xBanners.viewFormat,
                previewFilePath = bitmapFileStorage.getCacheFile(
                    imageWidth,
                    imageHeight,
                    imageHash,
                    xBanner.blurHash
                )?.absolutePath
            )
        }

        // The section's own link goes through the same toWebLink classification as each banner's.
        return MainBanners(
            id = xBanners.id,
            link = toWebLink(xBanners.link, xBanners.title),
            list = bannerList,
            title = xBanners.title,
            weight = xBanners.weight,
            viewFormat = xBanners.viewFormat,
        )
    }

    /**
     * Null or blank links give null. Otherwise the placeholder is substituted, and the result is a
     * DEEP_LINK when the analyzer recognises the parsed URI. Failing that, the result is a
     * WEB_VIEW link, unless the original text began with the placeholder.
     */
    fun toWebLink(link: String?, title: String?): Link? = with(link) {
        when {
            this == null -> null
            isBlank() -> null
            else -> {
                val text = replace("{scheme}", deepLinkScheme)
                if (deepLinkAnalyzer.analyze(text.parseUri()) != null) {
                    Link(
                        type = Link.Type.DEEP_LINK,
                        title = title,
                        valueString = text,
                    )
                } else {
                    // The check runs on the unsubstituted link, so a "{scheme}..." link that the
                    // analyzer rejects is dropped instead of being opened as a web page.
                    if (startsWith("{scheme}")) {
                        null
                    } else {
                        Link(
                            type = Link.Type.WEB_VIEW,
                            title = title,
                            valueString = text,
                        )
                    }
                }
            }
        }
    }

    /**
     * Groups are filled only when their required stakes are present; with no stakes every group is
     * null.
     */
    fun buildMarketGroups(stakes: List<Stake>, sport: Sport): MarketGroups {
        if (stakes.isEmpty()) return MarketGroups()

        // Compares the uppercased technicalValue exactly with the label; when several stakes share
        // a label, the first in list order wins.
        fun find(name: String) = stakes.firstOrNull { it.name.technicalValue.uppercase() == name }

        val mw1 = find("П1")
        val mwX = find("Х")
        val mw2 = find("П2")
        // A draw stake makes hasDraw true even if one or both win stakes are missing. Without a
        // draw stake, at least one win stake is needed.
        val mainMg = if (mwX != null) {
            TopMatch.MainMG(
                hasDraw = true,
                outcome1 = mw1,
                outcomeX = mwX,
                outcome2 = mw2,
            )
        } else if (mw1 != null || mw2 != null) {
            TopMatch.MainMG(
                hasDraw = if (sport.id == 112) {
                    if (mw1 == null || mw2 == null) {
                        false
                    } else {
                        val prob1x2 = 1 / mw1.coefficient.valueBigDecimal.toDouble() + 1 / mw2.coefficient.valueBigDecimal.toDouble()
                        prob1x2 <= 1
                    }
                } else {
                    sport.hasDraw
                },
                outcome1 = mw1,
                outcomeX = null,
                outcome2 = mw2,
            )
        } else null

        // Needs two different "ТОТ" stakes: the first and the last in the list, compared with
        // equals. A single one gives null, and with three or more the middle ones are ignored.
        val totalsMg = stakes.firstOrNull { it.name.technicalValue.uppercase() == "ТОТ" }
            ?.let { first ->
                stakes.lastOrNull { it.name.technicalValue.uppercase() == "ТОТ" }
                    ?.takeIf { it != first }
                    ?.let { TopMatch.TotalsMG(first, it) }
            }

        val fora1 = find("Ф1")
        val fora2 = find("Ф2")
        // Both handicap stakes are required; one alone gives no group.
        val handicapsMg = if (fora1 != null && fora2 != null) {
            TopMatch.HandicapsMG(fora1, fora2)
        } else null

        val doubleChance1X = find("1Х")
        val doubleChance12 = find("12")
        val doubleChanceX2 = find("Х2")
        // All three double-chance stakes are required.
        val doubleChancesMg = if (doubleChance1X != null && doubleChance12 != null && doubleChanceX2 != null) {
            TopMatch.DoubleChancesMG(doubleChance1X, doubleChance12, doubleChanceX2)
        } else null

        return MarketGroups(
            mainMG = mainMg,
            totalsMG = totalsMg,
            handicapsMG = handicapsMg,
            doubleChancesMG = doubleChancesMg,
        )
    }

    /**
     * All fields default to null, which is what buildMarketGroups returns for an empty stake list.
     */
    data class MarketGroups(
        val mainMG: TopMatch.MainMG? = null,
        val totalsMG: TopMatch.TotalsMG? = null,
        val handicapsMG: TopMatch.HandicapsMG? = null,
        val doubleChancesMG: TopMatch.DoubleChancesMG? = null,
    )

    class SortedMatch(
        val startTime: Long,
        val championshipId: Long,
        val topMatch: TopMatch,
    )

    // Championships whose latest match starts last come first
    private class LatestTimeComparator : Comparator<Pair<Long, List<SortedMatch>>> {
        /**
         * Compares each group's largest startTime, with an empty group counting as 0. For example,
         * a group whose latest is 300 against one at 500 gives 500.compareTo(300) = 1, so the 500
         * group sorts first.
         */
        override fun compare(o1: Pair<Long, List<SortedMatch>>, o2: Pair<Long, List<SortedMatch>>): Int {
            val firstTime = o1.second.maxByOrNull { it.startTime }?.startTime ?: 0L
            val secondTime = o2.second.maxByOrNull { it.startTime }?.startTime ?: 0L
            return secondTime.compareTo(firstTime)
        }
    }
}
