/*
 * Turns a live-match snapshot into feed items and keeps fixed placeholder lists for each card
 * style. buildLiveMatches returns a not-found screen for an empty snapshot. When the filter is
 * active, it keeps only matches that pass the video and statistics checks and hands them to
 * buildMatchCards. All item lists are built once per instance, and the same references are
 * returned on every call.
 */
package app.matches

import adapter.FlexibleItem
import app.error3.ErrorViewState
import app.match2.MatchVideoId
import app.matches.cards.BaseMatchCardsMapper
import app.settings.items.ClassicLoadingItem
import app.settings.items.CompactLoadingItem
import app.settings.items.ErrorItem
import app.settings.items.HeaderLoadingItem
import app.settings.items.LoadingMatchItem
import app.settings.items.SmallOffsetItem
import app.ui.dialogs.ErrorMessageHandler
import app.config.ApiSettings
import com.welteza.app.bet.R
import com.welteza.app.model.BetRadarId
import com.welteza.app.model.CouponWrapper
import com.welteza.app.model.FavouriteMatches
import com.welteza.app.model.LiveMatchesFilter
import com.welteza.app.model.MatchesFrom
import com.welteza.app.model.UIMatchCardType
import com.welteza.app.model.hasStatistics
import com.welteza.app.model.hasVideo
import com.welteza.app.model.textWrapper.EmptyTextWrapper
import com.welteza.app.model.textWrapper.toTextWrapper
import model.LiveMatches
import model.MatchWithStakes

/**
 * Fixes the source to MatchesFrom.LIVE_SCREEN and passes settings and the error handler to the
 * base; neither parameter is kept as a field in this class.
 */
class LiveMatchesMapperImpl(
    errorMessageHandler: ErrorMessageHandler,
    remoteSettingsGetter: ApiSettings,
) : BaseMatchCardsMapper(MatchesFrom.LIVE_SCREEN, remoteSettingsGetter, errorMessageHandler), LiveMatchesMapper {

    /**
     * Shown full screen when the snapshot has no matches; title and message come from string
     * resources, and the remaining text slots are empty.
     */
    private val emptyItems = listOf<FlexibleItem>(
        ErrorItem(
            errorViewState = ErrorViewState(
                R.string.empty_default_title.toTextWrapper(),
                "",
                R.string.empty_default_message.toTextWrapper(),
                EmptyTextWrapper,
                EmptyTextWrapper,
                EmptyTextWrapper,
                null,
                null,
                null,
                R.attr.lottieNotFound,
                false,
                false,
                false,
            ),
            fullScreen = true,
        )
    )

    /**
     * Modern-card placeholder: a header, then three match placeholders with 1, 2 and 3 slots, with
     * shimmer enabled only on the first.
     */
    private val primaryFilters: List<FlexibleItem> = listOf(
        HeaderLoadingItem,
        LoadingMatchItem(slotCount = 1, isShimmerEnabled = true),
        LoadingMatchItem(slotCount = 2, isShimmerEnabled = false),
        LoadingMatchItem(slotCount = 3, isShimmerEnabled = false),
    )

    /**
     * Compact placeholder: a header plus three items keyed 1 to 3, with only key 1 selected.
     */
    private val secondaryFilters: List<FlexibleItem> = listOf(
        HeaderLoadingItem,
        CompactLoadingItem(stableKey = 1, selected = true),
        CompactLoadingItem(stableKey = 2, selected = false),
        CompactLoadingItem(stableKey = 3, selected = false),
    )

    /**
     * Classic placeholder: laid out like the compact one, but led by a small offset item.
     */
    private val tertiaryFilters: List<FlexibleItem> = listOf(
        SmallOffsetItem,
        HeaderLoadingItem,
        ClassicLoadingItem(stableKey = 1, selected = true),
        ClassicLoadingItem(stableKey = 2, selected = false),
        ClassicLoadingItem(stableKey = 3, selected = false),
    )

    /**
     * Styles map to lists as classic to tertiary, compact to secondary and modern to primary.
     */
    override fun getClassicCards(): List<FlexibleItem> = tertiaryFilters

    override fun getCompactCards(): List<FlexibleItem> = secondaryFilters

    override fun getModernCards(): List<FlexibleItem> = primaryFilters

    override fun buildLiveMatches(
        liveMatches: LiveMatches,
        betRadarIds: Map<Long, BetRadarId>,
        topMatchesIds: Set<Long>,
        couponWrapper: CouponWrapper,
        matchVideoIds: Map<Long, MatchVideoId>,
        uiMatchCardType: UIMatchCardType,
        favouriteMatches: FavouriteMatches,
        liveMatchesFilter: LiveMatchesFilter,
    ): List<FlexibleItem> {
        var matchesWithStakes = liveMatches.matches
        // This check runs before filtering, so an empty snapshot shows the not-found screen even
        // when filters are set.
        if (matchesWithStakes.isEmpty()) {
            return emptyItems
        }

        if (liveMatchesFilter.hasAnyFilter) {
            // remoteSettingsGetter here resolves to the inherited member, since the constructor
            // parameter is not stored.
            val typesWithStatistics = remoteSettingsGetter.analyticsConfig.hasStatisticsEndPoint
            val filteredMatchesWithStakes = ArrayList<MatchWithStakes>()
            for (matchWithStakes in matchesWithStakes) {
                val matchAndStatus = matchWithStakes.match
                // A disabled flag passes every match. Example: with onlyWithVideo true and
                // onlyWithStatistics false, exactly the matches for which matchVideoIds.hasVideo
                // is true are kept.
                val passesVideo = !liveMatchesFilter.onlyWithVideo || matchVideoIds.hasVideo(matchAndStatus)
                val passesStatistics =
                    !liveMatchesFilter.onlyWithStatistics || matchAndStatus.hasStatistics(typesWithStatistics)
                if (passesVideo && passesStatistics) {
                    filteredMatchesWithStakes.add(matchWithStakes)
                }
            }

            // A filter that removes every match yields loadingItems, not emptyItems.
            if (filteredMatchesWithStakes.isEmpty()) {
                return loadingItems
            }
            matchesWithStakes = filteredMatchesWithStakes
        }

        // Filtered matches keep their snapshot order; an empty comment is passed and no grouping
        // by sport is requested.
        return buildMatchCards(
            comment = "",
            matches = matchesWithStakes,
            betRadarIds = betRadarIds,
            whoHasLinked = liveMatches.whoHasLinked,
            topMatchesIds = topMatchesIds,
            couponWrapper = couponWrapper,
            matchVideoIds = matchVideoIds,
            uiMatchCardType = uiMatchCardType,
            favouriteMatches = favouriteMatches,
            shouldGroupBySport = false,
        )
    }
}
