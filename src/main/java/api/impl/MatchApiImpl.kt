/*
 * Fetches match and championship data for sports feeds and maps the responses into model types.
 * Each public method passes makeRequestNotAuth two parts: a builder for a request object that
 * carries the config values (baseUrl, retryCount, provider code), and a continuation that calls
 * SportsDataApi with that request and a token. Some mappings are written inline here. Others go to
 * separate factory and continuation classes that receive this instance. Methods that take an id
 * list return an empty list at once when the list is empty. The only mutable state is
 * sportFilterApplied, which changes on the first getLiveMatchesBySport call.
 */
package api.impl

import api.SportsDataApi
import api.dto.SportGroup
import api3.BaseApiV1Config
import api3.Labeled
import app.api.request.EntityRequest
import app.api.request.LiveMatchRequest
import app.api.request.SportEventRequest2
import app.api.request.SportTimeShiftRequest
import app.obvabex.requireData
import app.obvabex.valueOrDefault
import error401handler.api.Error401Handler
import app.httpdata.HttpDataStorage
import app.match.feed.NameFormatter
import app.match.feed.ScoreMapper
import app.match.feed.TimelineMapper
import app.match.feed.ScoreTextParser
import app.network.parsing.isTruthy
import app.util2.StatusMapper
import app.util2.TextSanitizer
import app.util2.ValueParser
import java.math.BigDecimal
import model.Championship
import model.FullMatch
import model.MatchResult as MatchResult2
import model.ChampionshipMatches
import model.LiveMatches
import model.Match
import model.MatchStatus
import model.MatchType
import model.MatchTypeWrapper
import model.MatchWithStakes
import model.Sport
import model.Stake

class MatchApiImpl(
    config: BaseApiV1Config,
    provider: Labeled,
    error401Handler: Error401Handler,
    httpDataStorage: HttpDataStorage,
    matchRetrofitApi: SportsDataApi
) : BaseApiImpl(httpDataStorage, config, provider, error401Handler) {

    // The metrics header is sent only with the first live-by-sport request.
    private var sportFilterApplied = false
    /**
     * The inline continuations in this class call the feed endpoints through this API.
     */
    val retrofitApi: SportsDataApi = matchRetrofitApi

    /**
     * Sends isLiveOnly as 1 or 0 and maps one response into a sport, a championship and its
     * matches. Each match carries its filtered stakes.
     */
    suspend fun getChampionshipMatches(getSportTimeShift: Int?, isLiveOnly: Boolean, sportId: Int, sportName: Long): ChampionshipMatches {
        return makeRequestNotAuth({
            SportEventRequest2(
                getSportTimeShift,
                if (isLiveOnly) 1 else 0,
                sportId,
                sportName,
                baseUrl,
                retryCount,
                getProviderCode()
            )
        }) { req, token ->
            retrofitApi.getMatches(req, token).requireData().let { eventsResponse ->
                val timeShift = req.timeShift
                // Read once per response and used for two things: the championship comment and the
                // last line passed to ScoreTextParser.
                val enableComment = config.isChampComment2Allowed

                // Missing fields fall back to id 0 and an empty name. matchCount is left null.
                val sport = Sport(
                    id = eventsResponse.sportId ?: 0,
                    name = eventsResponse.shortName.orEmpty(),
                    matchCount = null
                )
                // The id is parsed from the id field, then from rid, then set to 0. For example,
                // id "x" and rid "42" give 42. If neither parses, the id is 0.
                val championship = Championship(
                    id = eventsResponse.id?.toLongOrNull() ?: eventsResponse.rid?.toLongOrNull() ?: 0L,
                    name = eventsResponse.name.orEmpty(),
                    matchesCount = null,
                    comment = if (enableComment) {
                        // A blank countryCode falls back to competition. A null countryCode skips
                        // the let, so the comment becomes empty even when competition is set.
                        eventsResponse.countryCode?.let {
                            if (it.isBlank()) eventsResponse.competition else it
                        }
                    } else {
                        // When the flag is off, only competition is used. A null value becomes an
                        // empty string.
                        eventsResponse.competition
                    }.orEmpty()
                )

                ChampionshipMatches(
                    sport = sport,
                    matches = eventsResponse.items.orEmpty().map { mapData ->
                        MatchWithStakes(
                            stakes = mapData.subItems.orEmpty()
                                .mapNotNull { result ->
                                    val amount = ValueParser.parseAmount(result.version)
                                    // Stakes whose parsed amount is at most 1 are dropped. An
                                    // amount of 1.00 is dropped and 1.01 is kept.
                                    if (amount.valueBigDecimal <= BigDecimal.ONE) return@mapNotNull null
                                    val shortStakeName = result.name.orEmpty()
                                    val stakeAlias = result.apid.orEmpty()
                                    // The seventh argument is the part of apid after its first
                                    // colon. "a:b:c" gives "b:c". An apid without a colon, or a
                                    // blank or null one, gives an empty string.
                                    Stake(
                                        stakeAlias,
                                        NameFormatter.buildName(shortStakeName, result.shortName?.takeUnless { it.isBlank() } ?: shortStakeName, result.icon.orEmpty(), result.price.orEmpty()),
                                        null,
                                        result.id?.toLongOrNull() ?: 0L,
                                        null,
                                        result.marketAlias.orEmpty(),
                                        result.apid?.takeIf { it.isNotBlank() }?.split(":")?.takeIf { it.size > 1 }
                                            ?.runCatching { subList(1, size).joinToString(":") }?.getOrNull().orEmpty(),
                                        amount,
                                        result.marketGroupId.orEmpty()
                                    )
                                }
                                .distinctBy { it.marketId },
                            match = Match(
                                date = TextSanitizer.parseTimeOffset(timeShift, mapData.time),
                                name = mapData.name.orEmpty(),
                                type = if (isLiveOnly) MatchType.LIVE else MatchType.LINE,
                                id = mapData.id ?: 0L,
                                status = if (isLiveOnly) {
                                    // Live matches take their status from marketStatus. A value
                                    // that is not numeric reaches StatusMapper as null.
                                    StatusMapper.toBetStatus(mapData.marketStatus?.toIntOrNull())
                                } else {
                                    // For line matches, a nonzero bet means SUSPENDED and zero
                                    // means NORMAL. A missing or non-numeric bet also gives
                                    // SUSPENDED.
                                    val isAllBlockedNormal = mapData.bet?.toIntOrNull()?.let { it != 0 } ?: true
                                    if (isAllBlockedNormal) MatchStatus.SUSPENDED else MatchStatus.NORMAL
                                },
                                team1Name = mapData.competitor1.orEmpty(),
                                team2Name = mapData.competitor2.orEmpty(),
                                sport = sport,
                                matchInfo = ScoreTextParser.parse(
                                    listOfNotNull(
                                        mapData.score,
                                        mapData.scoreDetails,
                                        mapData.matchComment,
                                        if (enableComment) {
                                            // This follows the same rule as the championship
                                            // comment, using countryName and competitionCode. A
                                            // null result is left out by listOfNotNull.
                                            mapData.countryName?.let {
                                                if (it.isBlank()) mapData.competitionCode else it
                                            }
                                        } else {
                                            mapData.competitionCode
                                        }
                                    ), isLiveOnly
                                ),
                                betRadarId = mapData.bonusRate ?: 0L,
                                onlySingleBets = mapData.specValue.isTruthy(),
                                hasEventCentreUFC = mapData.imageMt.isTruthy(),
                                championship = championship
                            )
                        )
                    },
                    championship = championship
                )
            }
        }
    }

    /**
     * The request is built by LiveMatchesRequestFactory, and the response is handled by
     * getLiveMatchesContinuation. Both receive this instance.
     */
    suspend fun getLiveMatches(): LiveMatches {
        return makeRequestNotAuth(LiveMatchesRequestFactory(this)) { req, token -> getLiveMatchesContinuation(this, req, token) }
    }

    /**
     * Every call after the first one on this instance sends no metrics header.
     */
    suspend fun getLiveMatchesBySport(sportGroupId: Int): LiveMatches {
        return makeRequestNotAuth({
            SportTimeShiftRequest(
                sportGroupId,
                retryCount,
                getProviderCode(),
                baseUrl
            )
        }) { req, token ->
            val metricsHeader = if (!sportFilterApplied) {
                // The flag is set before the request is made. If the first call fails, later calls
                // still send a null header.
                sportFilterApplied = true
                config.googleMetricsHeader
            } else {
                null
            }
            // When the response holds no value, an empty list is passed to the mapper through
            // valueOrDefault. The mapper also receives the group id, the time shift and the
            // comment flag.
            TimelineMapper.toSummary(retrofitApi.getSliceWithMetrics(req, token, metricsHeader).valueOrDefault(emptyList()),
                sportGroupId,
                req.timeShift,
                config.isChampComment2Allowed
            )
        }
    }

    /**
     * MatchDetailsFetcher maps the response, using the same isLive value that went into the
     * request.
     */
    suspend fun getMatchesPage(isLive: Boolean, category: Long, sportId: Int): FullMatch {
        return makeRequestNotAuth(TimedRequestFactory(isLive, sportId, category, this), MatchDetailsFetcher(this, isLive))
    }

    /**
     * subCategory goes to both the request mapper and the continuation. channelType goes only to
     * the continuation.
     */
    suspend fun getMatchesByCompetition(channelType: Int, subCategory: Long): MatchResult2 {
        return makeRequestNotAuth(MatchRequestMapper2(subCategory, this), MatchResultContinuation(this, subCategory, channelType))
    }

    /**
     * The match status payload is unwrapped with requireData and then converted by ScoreMapper.
     */
    suspend fun getMatchType(matchId: Long): MatchTypeWrapper {
        return makeRequestNotAuth({
            EntityRequest(matchId, baseUrl, retryCount, getProviderCode())
        }) { req, token ->
            ScoreMapper.toScore(retrofitApi.getMatchStatus(req, token).requireData())
        }
    }

    /**
     * An empty list returns at once and sends no request.
     */
    suspend fun getMatchesByIds(categories: List<Long>): List<MatchWithStakes> {
        return if (categories.isEmpty()) emptyList() else makeRequestNotAuth(IdsRequestMapper(categories, this)) { req, path -> getMatchesContinuation(req, path) }
    }

    suspend fun getMatches2(isLive: Boolean, categories: List<Long>): List<MatchWithStakes> {
        // Ids go out as one bracketed, comma-separated string built with
        // LongToStringMapper2, such as [12,34]. An empty list sends no request.
        return if (categories.isEmpty()) emptyList() else makeRequestNotAuth({
            // isLive is sent as 1 or 0. Its value also sets the isLive flag on each mapped match.
            LiveMatchRequest(
                categories.joinToString(",", "[", "]", transform = LongToStringMapper2),
                if (isLive) 1 else 0,
                retryCount,
                getProviderCode(),
                baseUrl
            )
        }) { req, token ->
            retrofitApi.getSliceFiltered(req, token).valueOrDefault(emptyList()).flatMap { it: SportGroup ->
                it.items.orEmpty().mapNotNull { matchDetails ->
                    val eventId = matchDetails.eventId?.takeIf { it != 0L } ?: return@mapNotNull null
                    // Items whose eventId is null or 0 are skipped. Each kept item gets a sport
                    // and a championship built from its group, and the championship comment is
                    // always empty.
                    MatchWithStakes(
                        stakes = TimelineMapper.toUniquePlayers(matchDetails),
                        match = TimelineMapper.toGameEvent(matchDetails,
                            sport = Sport(
                                id = it.sportId ?: 0,
                                name = it.sportName.orEmpty(),
                                matchCount = null
                            ),
                            isLive = isLive,
                            timeOffset = req.timeShift,
                            championship = Championship(
                                id = it.id?.toLongOrNull() ?: 0,
                                name = it.categoryName.orEmpty(),
                                comment = "",
                                matchesCount = null
                            ),
                            lockClientStateToInterface = config.isChampComment2Allowed
                        )
                    )
                }
            }
        }
    }

    /**
     * An empty list returns at once. Otherwise MatchTypesContinuation maps the response.
     */
    suspend fun getMatchesForList(oneclick: ArrayList<Pair<Long, Int>>): List<Any?> {
        return if (oneclick.isEmpty()) emptyList() else makeRequestNotAuth(
            PointsListMapper(oneclick, this), MatchTypesContinuation(
                this
            )
        )
    }

    /**
     * The same Sport value goes to both the request mapper and the result lambda.
     */
    suspend fun getMatchesByTeam(team: String, trendData: Sport): List<Match> {
        return makeRequestNotAuth(
            SportDateRequestMapper(
                team,
                trendData,
                this
            ), MatchResultsByDateLambda(this, trendData)
        )
    }

    /**
     * NamedRequestLambda builds the request from the nick, and SearchMatchesContinuation maps the
     * matches.
     */
    suspend fun getMatchesBySlug(nick: String): List<MatchWithStakes> {
        return makeRequestNotAuth(NamedRequestLambda(nick, this), SearchMatchesContinuation(this))
    }
}
