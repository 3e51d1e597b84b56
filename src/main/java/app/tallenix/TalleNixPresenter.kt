/*
 * Turns per-championship match lists into adapter items for the championship matches screen, using
 * the shared card mapper. buildChampMatchItems first counts matches over all championships: with
 * none it returns the error item under the ALL time filter and loadingItems otherwise. When a
 * filter is on, it keeps only matches that pass every enabled check, drops championships left
 * empty and falls back to loadingItems if nothing survives. Each remaining championship becomes a
 * block of cards from buildMatchCards. The three getters at the end give the placeholder list for
 * each card style.
 */
package app.tallenix

import adapter.FlexibleItem
import adapter.ViewBindingItem
import app.config.ApiSettings
import app.error3.ErrorViewState
import app.ui.dialogs.ErrorMessageHandler
import app.matches.cards.BaseMatchCardsMapper
import app.match2.MatchVideoId
import app.settings.items.ClassicLoadingItem
import app.settings.items.CompactLoadingItem
import app.settings.items.ErrorItem
import app.settings.items.HeaderLoadingItem
import app.settings.items.LoadingMatchItem
import com.welteza.app.bet.R
import com.welteza.app.model.BetRadarId
import com.welteza.app.model.TalleNixFilter
import com.welteza.app.model.CouponWrapper
import com.welteza.app.model.FavouriteMatches
import com.welteza.app.model.MatchesFrom
import com.welteza.app.model.TimeFilter
import com.welteza.app.model.UIMatchCardType
import com.welteza.app.model.hasVideo
import com.welteza.app.model.textWrapper.EmptyTextWrapper
import com.welteza.app.model.textWrapper.toTextWrapper
import model.ChampionshipMatches
import model.MatchWithStakes

class TalleNixPresenter(
    errorMessageHandler: ErrorMessageHandler,
    remoteSettingsGetter: ApiSettings,
) : BaseMatchCardsMapper(
    matchesFrom = MatchesFrom.CHAMP_MATCHES_SCREEN,
    remoteSettingsGetter = remoteSettingsGetter,
    errorMessageHandler = errorMessageHandler,
), TalleNixSource {
    override fun buildChampMatchItems(
        betRadarIds: Map<Long, BetRadarId?>,
        topMatchesIds: Set<Long>,
        couponWrapper: CouponWrapper,
        matchVideoIds: Map<Long, MatchVideoId>,
        uiMatchCardType: UIMatchCardType,
        favouriteMatches: FavouriteMatches,
        talleNixFilter: TalleNixFilter,
        championshipMatches: List<ChampionshipMatches>,
    ): List<FlexibleItem> {
        // The sum is over all championships, so a list of championships that are all empty counts
        // the same as an empty list: two championships with 0 matches each sum to 0.
        if (championshipMatches.sumOf { it.matches.size } == 0) {
            // Under the ALL time filter an empty result means nothing exists, so a full-screen
            // not-found error is shown; under any narrower time filter, loading placeholders are
            // shown instead.
            if (talleNixFilter.timeFilter == TimeFilter.ALL) {
                return errorItems
            } else {
                return loadingItems
            }
        } else {
            val newChampionshipMachesList: List<ChampionshipMatches>
            // New lists are built only when some filter is on; otherwise the input list is used as
            // it is.
            if (talleNixFilter.hasAnyFilter) {
                newChampionshipMachesList = mutableListOf()
                for (championshipMatches in championshipMatches) {
                    val newMatchesWithStakes = mutableListOf<MatchWithStakes>()
                    for (matchWithStakes in championshipMatches.matches) {
                        // Each check can only turn isPassed from true to false, so a match is kept
                        // only if every enabled check passes; with onlyWithVideo off, every match
                        // is kept.
                        val isAllPassed = run {
                            var isPassed = true

                            // A match passes this check only if matchVideoIds has a video for it.
                            if (talleNixFilter.onlyWithVideo) {
                                isPassed =
                                    isPassed && matchVideoIds.hasVideo(matchWithStakes.match)
                            }

                            isPassed
                        }
                        if (isAllPassed) {
                            newMatchesWithStakes.add(matchWithStakes)
                        }
                    }

                    // Championships whose matches were all filtered out are dropped, and kept ones
                    // are copies holding only the passing matches, so the input championships keep
                    // their full lists.
                    if (newMatchesWithStakes.isNotEmpty()) {
                        val newChampionshipMatches = championshipMatches.copy(matches = newMatchesWithStakes)
                        newChampionshipMachesList.add(newChampionshipMatches)
                    }
                }

                // Filtering that removes everything gives loading items, not the error: for
                // example, 5 matches with none having video return loadingItems.
                if (newChampionshipMachesList.isEmpty()) {
                    return loadingItems
                }
            } else {
                newChampionshipMachesList = championshipMatches
            }

            // Each championship gives its own block of cards, headed by its name, with no linked
            // matches and no grouping by sport; flatMap joins the blocks in input order.
            return newChampionshipMachesList.flatMap {
                buildMatchCards(
                    comment = it.championship.name,
                    matches = it.matches,
                    betRadarIds = betRadarIds,
                    whoHasLinked = emptySet(),
                    topMatchesIds = topMatchesIds,
                    couponWrapper = couponWrapper,
                    matchVideoIds = matchVideoIds,
                    uiMatchCardType = uiMatchCardType,
                    favouriteMatches = favouriteMatches,
                    shouldGroupBySport = false,
                )
            }
        }
    }

    /**
     * Built once per presenter: a single full-screen error item with not-found title, message and
     * animation, returned for empty results under the ALL time filter.
     */
    val errorItems: List<FlexibleItem> = listOf(
        ErrorItem(
            errorViewState = ErrorViewState(
                R.string.err_line_404_title.toTextWrapper(),
                "",
                R.string.err_live_404_message.toTextWrapper(),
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
        ),
    )

    /**
     * Each card style gets a header placeholder followed by three numbered loading cards, and only
     * the first card is passed true.
     */
    override fun getModernCards(): List<FlexibleItem> = listOf<FlexibleItem>(
        HeaderLoadingItem,
        LoadingMatchItem(1, true),
        LoadingMatchItem(2, false),
        LoadingMatchItem(3, false),
    )

    override fun getCompactCards(): List<FlexibleItem> = listOf<FlexibleItem>(
        HeaderLoadingItem,
        CompactLoadingItem(1, true),
        CompactLoadingItem(2, false),
        CompactLoadingItem(3, false),
    )

    override fun getClassicCards(): List<FlexibleItem> = listOf<FlexibleItem>(
        HeaderLoadingItem,
        ClassicLoadingItem(1, true),
        ClassicLoadingItem(2, false),
        ClassicLoadingItem(3, false),
    )
}
