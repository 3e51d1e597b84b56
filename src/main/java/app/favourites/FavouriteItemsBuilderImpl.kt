/*
 * Builds the favourites screen content. buildItems turns favourite entries into match cards in
 * fixed stages: it hides entries being deleted, keeps the requested sport (or all sports ordered
 * by sport position), applies the time filter, then applies the optional ElteRel flags, and hands
 * the result with the lookup maps to the base class's buildMatchCards. There are two separate
 * empty states, one for no favourites and one for nothing left after the flag filters. Fixed
 * placeholder lists serve the loading card styles and the page loading and error states, and a
 * sport list becomes one page per sport.
 */
package app.favourites

import adapter.FlexibleItem
import adapter.FlexiblePageItem
import app.matches.cards.BaseMatchCardsMapper
import com.welteza.app.bet.R
import com.welteza.app.model.BetRadarId
import com.welteza.app.model.CouponWrapper
import com.welteza.app.model.FavouriteMatches
import com.welteza.app.model.ElteRel
import com.welteza.app.model.MatchTypeFilter
import com.welteza.app.model.MatchesFrom
import com.welteza.app.model.UIMatchCardType
import com.welteza.app.model.applyTimeFilter
import com.welteza.app.model.hasStatistics
import com.welteza.app.model.hasTimeline
import com.welteza.app.model.hasVideo
import com.welteza.app.model.textWrapper.EmptyTextWrapper
import com.welteza.app.model.textWrapper.toTextWrapper
import app.config.ApiSettings
import app.error3.ErrorViewState
import app.ui.dialogs.ErrorMessageHandler
import app.settings.items.ClassicLoadingItem
import app.settings.items.CompactLoadingItem
import app.settings.items.ErrorItem
import app.settings.items.HeaderLoadingItem
import app.settings.items.LoadingMatchItem
import model.MatchType
import model.MatchWithStakes
import model.Sport
import app.screens.ErrorScreen
import app.screens.InfoScreen
import sport.screen.EmptySportScreenFactory
import sport.screen.SportScreenFactory
import app.util.createErrorViewState as buildErrorState
import app.match2.MatchVideoId
import java.util.TreeMap

/**
 * The constructor arguments go to BaseMatchCardsMapper with MatchesFrom.FAVOURITES_SCREEN, and the
 * members below reach them through the base class as remoteSettingsGetter and errorMessageHandler.
 */
class FavouriteItemsBuilderImpl(
    errorMessageHandler: ErrorMessageHandler,
    remoteSettingsGetter: ApiSettings,
) : BaseMatchCardsMapper(MatchesFrom.FAVOURITES_SCREEN, remoteSettingsGetter, errorMessageHandler),
    FavouriteItemsBuilder {

    private val title = R.string.empty_favourite_matches_title.toTextWrapper()
    private val message = R.string.empty_favourite_matches_message.toTextWrapper()
    /**
     * Built once and used only by emptyItems; only the title, the message and the favourites
     * animation attribute are set, and the other arguments are empty, null or false.
     */
    private val errorViewState = ErrorViewState(
        title,
        "",
        message,
        EmptyTextWrapper,
        EmptyTextWrapper,
        EmptyTextWrapper,
        null,
        null,
        null,
        R.attr.lottieFavorites,
        false,
        false,
        false
    )

    /**
     * Returned when no entry is left after deleting entries are hidden, before any sport, time or
     * flag filter runs.
     */
    val emptyItems: List<FlexibleItem> = listOf(
        ErrorItem(errorViewState = errorViewState, fullScreen = true)
    )

    /**
     * Returned when the filters leave no favourite match.
     */
    val emptyFilterItems: List<FlexibleItem> = listOf(
        ErrorItem(
            errorViewState = ErrorViewState(
                title = R.string.empty_match_no_filters_title.toTextWrapper(),
                message = R.string.empty_match_no_filters_message.toTextWrapper(),
                lottieAttrRes = R.attr.lottieNotFound,
            ),
            fullScreen = true
        )
    )

    /**
     * These three lists are returned by getModernCards, getCompactCards and getClassicCards. Each
     * holds a header loader and three loaders, and only the first loader is shimmer-enabled or
     * selected.
     */
    val dateTabItems: List<FlexibleItem> = listOf(
        HeaderLoadingItem,
        LoadingMatchItem(slotCount = 1, isShimmerEnabled = true),
        LoadingMatchItem(slotCount = 2, isShimmerEnabled = false),
        LoadingMatchItem(slotCount = 3, isShimmerEnabled = false)
    )

    val tournamentTabItems: List<FlexibleItem> = listOf(
        HeaderLoadingItem,
        CompactLoadingItem(stableKey = 1, selected = true),
        CompactLoadingItem(stableKey = 2, selected = false),
        CompactLoadingItem(stableKey = 3, selected = false)
    )

    val statusTabItems: List<FlexibleItem> = listOf(
        HeaderLoadingItem,
        ClassicLoadingItem(stableKey = 1, selected = true),
        ClassicLoadingItem(stableKey = 2, selected = false),
        ClassicLoadingItem(stableKey = 3, selected = false)
    )

    /**
     * getLoadingItems and getErrorItems return these same list instances on every call: one empty
     * sport screen while loading and one info screen on error.
     */
    private val pageLoadingItems: List<FlexiblePageItem> = listOf(EmptySportScreenFactory)

    private val errorItems: List<FlexiblePageItem> = listOf(InfoScreen)

    override fun getErrorItems(): List<FlexiblePageItem> {
        return errorItems
    }

    override fun getLoadingItems(): List<FlexiblePageItem> = pageLoadingItems

    override fun getClassicCards(): List<FlexibleItem> {
        return statusTabItems
    }

    override fun getCompactCards(): List<FlexibleItem> {
        return tournamentTabItems
    }

    override fun getModernCards(): List<FlexibleItem> {
        return dateTabItems
    }

    override fun buildItems(
        sportId: Int,
        entries: List<FavouriteMatches.Entry>,
        betRadarIds: Map<Long, BetRadarId?>,
        topMatchesIds: Set<Long>,
        couponWrapper: CouponWrapper,
        matchVideoIds: Map<Long, MatchVideoId?>,
        uiMatchCardType: UIMatchCardType,
        elteRel: ElteRel,
    ): List<FlexibleItem> {
        // Entries in ADDING, REAL or UPDATING keep their data, so a favourite that is still being
        // added or updated is already listed. DELETING entries are hidden, and mapNotNull drops
        // any null data.
        val userFriendlyMatches = entries.mapNotNull {
            when (it.state) {
                FavouriteMatches.State.ADDING,
                FavouriteMatches.State.REAL,
                FavouriteMatches.State.UPDATING -> it.data
                FavouriteMatches.State.DELETING -> null
            }
        }

        // This returns before the sport filter runs, so having no favourites takes priority over
        // having no match for the filters.
        if (userFriendlyMatches.isEmpty()) {
            return emptyItems
        }

        // -20199 stands for all sports: matches are then grouped by sport
        val sportIdFiltered = userFriendlyMatches.filter { data ->
            if (sportId == -20199) {
                true
            } else {
                // For a specific sport id, only matches of that sport stay; for example, sportId 1
                // keeps a match whose sport.id is 1 and drops one whose sport.id is 2.
                data.match.sport.id == sportId
            }
        }

        // For all sports, the time filter runs first. The matches are then grouped by sport id,
        // and groupBy keeps their order within each group.
        val resultGroupingAndFiltering = if (sportId == -20199) {
            val filteredTimeMatches = sportIdFiltered.filter { data ->
                data.match.applyTimeFilter(elteRel.timeFilter)
            }

            val map = filteredTimeMatches.groupBy { it.match.sport.id }

            val sorter = SportPositionComparator()

            // TreeMap orders its keys with SportPositionComparator, so flatMap emits the sport
            // groups in sport position order.
            val sorted = TreeMap<Int, List<MatchWithStakes>>(sorter).also {
                it.putAll(map)
            }

            sorted.flatMap { it.value }
        } else {
            // For a single sport, only the time filter applies and the order of the entries is
            // kept.
            sportIdFiltered.filter { data ->
                data.match.applyTimeFilter(elteRel.timeFilter)
            }
        }

        // The flag filters run only when hasAnyFilter is true. Otherwise the time-filtered list
        // passes on unchanged, even when it is empty.
        val filteredForFilter = if (elteRel.hasAnyFilter) {
            // Both settings are read once before the loop; timelineAvailable is later combined
            // with each match's own timeline check.
            val timelineAvailable = isFeatureEnabled()
            val statisticsEnabled = remoteSettingsGetter.analyticsConfig.hasStatisticsEndPoint
            val filtered = resultGroupingAndFiltering.filter { data ->
                var result = true
                // Each check can only clear result, so a match stays only if it passes every
                // active check. ONLY_LIVE keeps LIVE matches, and any other match type filter
                // keeps all matches.
                if (!when (elteRel.matchTypeFilter) {
                    MatchTypeFilter.ONLY_LIVE -> data.match.type == MatchType.LIVE
                    else -> true
                }) {
                    result = false
                }
                // hideCompleted drops matches of type RESULTS, and onlyWithVideo drops matches
                // that have no video according to matchVideoIds.
                if (elteRel.hideCompleted && data.match.type == MatchType.RESULTS) result = false
                if (elteRel.onlyWithVideo && !matchVideoIds.hasVideo(data.match)) result = false

                // The timeline and statistics flags are checked only for ElteRel.Full; NewFull
                // adds no further checks. The timeline check needs both isFeatureEnabled and a
                // timeline for the match in betRadarIds.
                when (elteRel) {
                    is ElteRel.Full -> {
                        if (elteRel.onlyWithTimeline &&
                            !(timelineAvailable && data.match.hasTimeline(betRadarIds))
                        ) result = false
                        if (elteRel.onlyWithStatistics &&
                            !data.match.hasStatistics(statisticsEnabled)
                        ) result = false
                    }
                    is ElteRel.NewFull -> Unit
                }

                result
            }
            // Only an empty result after the flag filters gives this state. For example, if
            // hasAnyFilter is true and hideCompleted is set, three favourites that are all RESULTS
            // return emptyFilterItems.
            if (filtered.isEmpty()) {
                return emptyFilterItems
            }
            filtered
        } else {
            resultGroupingAndFiltering
        }

        // The cards come from the filtered matches, but the base mapper also receives every entry
        // wrapped in FavouriteMatches.Success, including deleting ones. The last argument is true
        // only in the all-sports case.
        return buildMatchCards(
            "",
            filteredForFilter,
            betRadarIds,
            emptySet(),
            topMatchesIds,
            couponWrapper,
            matchVideoIds,
            uiMatchCardType,
            FavouriteMatches.Success(entries),
            sportId == -20199
        )
    }

    /**
     * Returns a single ErrorScreen whose state is built with code 4100 and the base class's
     * errorMessageHandler.
     */
    override fun createErrorItems(throwable: Throwable): List<FlexiblePageItem> {
        return listOf(
            ErrorScreen(buildErrorState(4100, throwable, errorMessageHandler))
        )
    }

    /**
     * Creates one SportScreenFactory per sport, in list order, in a new ArrayList; an empty list
     * gives an empty ArrayList.
     */
    override fun createSportItems(sportList: List<Sport>): ArrayList<FlexiblePageItem> {
        return sportList.mapTo(arrayListOf()) {
            SportScreenFactory(it)
        }
    }

}
