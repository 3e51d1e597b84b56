/*
 * Turns matches with their stakes into a flat list of adapter items for a match screen, in one of
 * three card layouts. getMatchCards sends each layout to an abstract method that subclasses
 * implement. Those methods can call buildMatchCards, which runs splitTopMatches over today's range
 * from getTodayTimeRange and adds championship or sport headers. It then builds one card per match
 * from stake models, the favourite state from buildFavouriteMap, and the video, link, timeline and
 * statistics flags. matchesFrom decides whether a comment item is added, how cards are grouped and
 * whether top matches are moved.
 */
package app.matches.cards

import adapter.FlexibleItem
import app.config.ApiSettings
import app.settings.items.ChampHeaderItem
import app.settings.items.CommentItem
import app.settings.items.MatchClassicItem
import app.settings.items.MatchCompactItem
import app.settings.items.MatchItem
import app.settings.items.MatchNoFiltersItem
import app.settings.items.SmallOffsetItem
import app.settings.items.SportHeaderItem
import app.util.DateFormats
import app.util.isOneOf
import app.util.toErrorState
import com.welteza.app.model.BetRadarId
import com.welteza.app.model.CouponWrapper
import app.match2.MatchVideoId
import com.welteza.app.model.FavouriteMatchUIModel
import com.welteza.app.model.FavouriteMatches
import com.welteza.app.model.MatchesFrom
import com.welteza.app.model.StakeModel
import com.welteza.app.model.UIMatchCardType
import com.welteza.app.model.UISpace
import com.welteza.app.model.forMatch
import com.welteza.app.model.hasStatistics
import com.welteza.app.model.hasTimeline
import com.welteza.app.model.hasVideo
import app.ui.dialogs.ErrorMessageHandler
import java.util.Date
import model.MatchWithStakes

abstract class BaseMatchCardsMapper(
        val matchesFrom: MatchesFrom,
        val remoteSettingsGetter: ApiSettings,
        val errorMessageHandler: ErrorMessageHandler
) : MatchCardsProvider {

    companion object {
        /**
         * Formats the current date with the date-only format, appends 00:00 and 23:59, and parses
         * both with the date-time format. The result is (start, end), and buildMatchCards hands it
         * to splitTopMatches.
         */
        fun getTodayTimeRange() : Pair<Long, Long> {
            val dateFormat = DateFormats.getDateOnlyFormat()
            val timeFormat = DateFormats.getDateTimeFormat()
            val todayStr = dateFormat.format(Date())
            val endTime = DateFormats.parseTimestamp("$todayStr 23:59", timeFormat)
            val startTime = DateFormats.parseTimestamp("$todayStr 00:00", timeFormat)
            // an unparsable bound falls back to the whole time range
            if (endTime == 0L) return Pair(0L, Long.MAX_VALUE)
            if (startTime == 0L) return Pair(0L, Long.MAX_VALUE)

            return Pair(startTime, endTime)
        }

        /**
         * Builds one favourite model per match id. A later match with the same id overwrites the
         * earlier entry. buildMatchCards expects an entry for every match it was given.
         */
        fun buildFavouriteMap(
                matches: List<MatchWithStakes>,
                favouriteMatchesState: FavouriteMatches,
        ): HashMap<Long, FavouriteMatchUIModel> {
            val map: HashMap<Long, FavouriteMatchUIModel> = HashMap<Long, FavouriteMatchUIModel>()
            when(favouriteMatchesState) {
                is FavouriteMatches.Loading -> {
                    matches.forEach {
                        val favModel = FavouriteMatchUIModel(
                            id = it.match.id,
                            isAdded = false,
                            isClickable = true
                        )
                        map[it.match.id] = favModel
                    }
                }
                is FavouriteMatches.Error -> {
                    matches.forEach {
                        val favModel = FavouriteMatchUIModel(
                            id = it.match.id,
                            isAdded = false,
                            isClickable = true
                        )
                        map[it.match.id] = favModel
                    }
                }
                is FavouriteMatches.Success -> {
                    matches.forEach { matchWithStakes ->
                        val entry = favouriteMatchesState.entries.forMatch(matchWithStakes.match)
                        val favModel: FavouriteMatchUIModel
                        if (entry == null) {
                            // A match with no favourites entry is shown as not added and
                            // clickable.
                            favModel = FavouriteMatchUIModel(
                                id = matchWithStakes.match.id,
                                isAdded = false,
                                isClickable = true
                            )
                        } else {
                            favModel = FavouriteMatchUIModel(
                                id = matchWithStakes.match.id,
                                isAdded = when(entry.state){
                                    FavouriteMatches.State.REAL -> true
                                    FavouriteMatches.State.ADDING -> true
                                    FavouriteMatches.State.DELETING -> false
                                    FavouriteMatches.State.UPDATING -> true
                                },
                                isClickable = entry.state == FavouriteMatches.State.REAL
                            )
                        }
                        map[matchWithStakes.match.id] = favModel
                    }
                }
            }
            return map
        }
    }

    /**
     * Holds a single MatchNoFiltersItem. The JvmName gives Java callers the getter
     * loadingItemsList().
     */
    @get:JvmName("loadingItemsList")
    val loadingItems: List<FlexibleItem> = listOf(MatchNoFiltersItem)

    /**
     * Sends each of the three layouts to its own abstract builder and adds no items of its own.
     */
    override fun getMatchCards(uiMatchCardType: UIMatchCardType): List<FlexibleItem> {
        return when(uiMatchCardType){
            UIMatchCardType.MODERN -> getModernCards()
            UIMatchCardType.COMPACT -> getCompactCards()
            UIMatchCardType.CLASSIC -> getClassicCards()
        }
    }

    override fun getErrorCards(throwable: Throwable): List<FlexibleItem> {
        // Wraps the failure in a single error-state item built by toErrorState with
        // errorMessageHandler.
        return listOf(toErrorState(4100, throwable, true, errorMessageHandler))
    }

    /**
     * Turns timeline flags on or off for every card that buildMatchCards builds.
     */
    fun isFeatureEnabled() : Boolean {
        val _remoteSettings = remoteSettingsGetter
        return _remoteSettings.localeConfig.timelineSettings.isAvailable()
    }

    /**
     * Output order: an optional comment item, then SmallOffsetItem, then headers and cards in the
     * order that splitTopMatches gives. An empty match list gives just the offset item, plus the
     * comment on the champ screen.
     */
    fun buildMatchCards(
            comment: String,
            matches: List<MatchWithStakes>,
            betRadarIds: Map<Long, BetRadarId?>,
            whoHasLinked: Set<Long>,
            topMatchesIds: Set<Long>,
            couponWrapper: CouponWrapper,
            matchVideoIds: Map<Long, MatchVideoId?>,
            uiMatchCardType: UIMatchCardType,
            favouriteMatches: FavouriteMatches,
            shouldGroupBySport: Boolean,
    ): ArrayList<FlexibleItem> {

        val matchCards = ArrayList<FlexibleItem>()

        // The comment is added only on the champ screen, and only if it has text other than
        // whitespace.
        if (matchesFrom == MatchesFrom.CHAMP_MATCHES_SCREEN) {
            if (comment.isNotBlank()) {
                matchCards.add(CommentItem(comment))
            }
        }

        matchCards.add(SmallOffsetItem)

        val settings = remoteSettingsGetter
        val isTimelineEnabled = isFeatureEnabled()
        val favouriteMap = buildFavouriteMap(matches, favouriteMatches)
        val isStatisticsEnabled = settings.analyticsConfig.hasStatisticsEndPoint
        val matchItems = ArrayList<FlexibleItem>()
        // These record which championships and sports already have a header, so each gets one
        // header even if its matches are not next to each other.
        val addedChampIds = HashSet<Long>()
        val addedSportIds = HashSet<Int>()
        // championship headers on the champ and live screens unless matches are grouped by sport
        val groupByChamp = if (shouldGroupBySport) false else matchesFrom.isOneOf(
            MatchesFrom.CHAMP_MATCHES_SCREEN,
            MatchesFrom.LIVE_SCREEN
        )
        val isLiveOrFavourites = matchesFrom.isOneOf(MatchesFrom.LIVE_SCREEN, MatchesFrom.FAVOURITES_SCREEN)
        val timeRange = getTodayTimeRange()
        // splitTopMatches takes the end before the start, so second is passed before first.
        val sortedMatches = splitTopMatches(matches, timeRange.second, timeRange.first, topMatchesIds)

        sortedMatches.forEachIndexed { index, matchWithStakes ->
            val isFirstInGroup: Boolean
            // Example: championships A, A, B give header A, card A (first in group), card A (not
            // first), then header B and card B (first).
            if (groupByChamp) {
                val champId = matchWithStakes.match.championship.id
                val match = matchWithStakes.match
                if (!addedChampIds.contains(champId)) {
                    addedChampIds.add(champId)
                    matchItems.add(
                        ChampHeaderItem(
                            match.sport,
                            if (addedChampIds.size == 1) UISpace.SMALL else UISpace.NORMAL,
                            isLiveOrFavourites,
                            match.championship
                        )
                    )
                }
                // First in group means the previous match in the sorted list belongs to a
                // different championship. The first match has no previous match, so it always
                // counts as first.
                val previous = sortedMatches.getOrNull(index - 1)
                val isSameChampAsPrevious = previous?.match?.championship?.id == match.championship.id
                isFirstInGroup = !isSameChampAsPrevious
            } else if (!shouldGroupBySport) {
                // With no grouping, only the very first card is marked as the start of a group.
                isFirstInGroup = index == 0
            } else {
                // Sport grouping follows the same rules as championship grouping, but uses the
                // sport id and SportHeaderItem.
                val sportId = matchWithStakes.match.sport.id
                val match = matchWithStakes.match
                if (!addedSportIds.contains(sportId)) {
                    addedSportIds.add(sportId)
                    matchItems.add(
                        SportHeaderItem(
                            match.sport,
                            if (addedSportIds.size == 1) UISpace.SMALL else UISpace.NORMAL
                        )
                    )
                }
                val previous = sortedMatches.getOrNull(index - 1)
                val isSameSportAsPrevious = previous?.match?.sport?.id == match.sport.id
                isFirstInGroup = !isSameSportAsPrevious
            }

            val isTop = topMatchesIds.contains(matchWithStakes.match.id)
            val match = matchWithStakes.match
            // Every stake model gets the same progressItems.isEmpty() value, plus the coupon state
            // that couponWrapper computes for that stake and match.
            val stakeModels = matchWithStakes.stakes.mapTo(ArrayList()) { stake ->
                StakeModel(
                    stake,
                    match,
                    couponWrapper.progressItems.isEmpty(),
                    couponWrapper.createCouponItemState(stake, match)
                )
            }
            val hasVideo = matchVideoIds.hasVideo(match)
            val isLinked = whoHasLinked.contains(match.id)
            // When the timeline is off, && skips the betRadarIds lookup.
            val hasTimeline = isTimelineEnabled && match.hasTimeline(betRadarIds)
            val hasStatistics = match.hasStatistics(isStatisticsEnabled)
            // buildFavouriteMap has a key for every match in matches, and sortedMatches holds the
            // same elements, so this lookup finds an entry.
            val favouriteModel = favouriteMap[match.id]!!

            // All three layouts take the same arguments in the same order and differ only in the
            // item class.
            val matchItem: FlexibleItem = when (uiMatchCardType) {
                UIMatchCardType.MODERN -> MatchItem(
                    isTop, match, stakeModels, hasVideo, isLinked, hasTimeline,
                    matchesFrom, hasStatistics, isFirstInGroup, favouriteModel
                )
                UIMatchCardType.COMPACT -> MatchCompactItem(
                    isTop, match, stakeModels, hasVideo, isLinked, hasTimeline,
                    matchesFrom, hasStatistics, isFirstInGroup, favouriteModel
                )
                UIMatchCardType.CLASSIC -> MatchClassicItem(
                    isTop, match, stakeModels, hasVideo, isLinked, hasTimeline,
                    matchesFrom, hasStatistics, isFirstInGroup, favouriteModel
                )
            }
            matchItems.add(matchItem)
        }

        // The cards are collected in their own list and added after the comment and offset items,
        // so those items stay at the top.
        matchCards.addAll(matchItems)

        return matchCards
    }

    // on the champ screen, moves today's top matches to the end of the list
    fun splitTopMatches(
        matches: List<MatchWithStakes>,
        endTime: Long,
        startTime: Long,
        topMatchesIds: Set<Long>
    ): List<MatchWithStakes> {
        var myMatches = matches
        // The list is returned unchanged when there are no top ids or the screen is not the champ
        // screen.
        if (topMatchesIds.isNotEmpty()) {
            if (matchesFrom == MatchesFrom.CHAMP_MATCHES_SCREEN) {
                val non_top = ArrayList<MatchWithStakes>()
                val top = ArrayList<MatchWithStakes>()

                myMatches.forEach { matchWithStakes ->
                    val filterTop = ((startTime <= matchWithStakes.match.date && matchWithStakes.match.date <= endTime) &&
                            topMatchesIds.contains(matchWithStakes.match.id))
                    if (filterTop) {
                        top.add(matchWithStakes)
                    } else {
                        non_top.add(matchWithStakes)
                    }
                }

                // Example: [A top today, B, C top tomorrow] becomes [B, C, A]. Each part keeps its
                // own order. If no match qualifies, the original list is returned.
                if (top.isNotEmpty()) {
                    myMatches = non_top.plus(top)
                }
            }
        }
        return myMatches
    }

    /**
     * Subclasses build the list for each layout, usually with buildMatchCards.
     */
    abstract fun getModernCards() : List<FlexibleItem>
    abstract fun getCompactCards() : List<FlexibleItem>
    abstract fun getClassicCards() : List<FlexibleItem>
}
