/*
 * Builds the content of one match tab by merging six flows: the match result, the coupon state,
 * the chosen category ids, two flows from the profile repository and the chosen category tag.
 * MatchTabFlow maps each combined set to an error, loading or success state through the mapper,
 * caches it in content and currentMatch, and exposes it as the tabContent LiveData. On the first
 * success that has categories, it toggles the first category once through selectCategory and emits
 * a loading state, so the combine runs again with the new selection. createAnalyticsBundle
 * separately reads the repository's current values to describe a bet.
 */
package app.matchtab

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.contract.MatchesView
import app.match.MatchScreenStateFactory
import app.repository.CouponController
import app.repository.FavouriteMatchesStore
import app.repository.MatchDataStore
import app.repository.ProfileSessionRepository
import app.repository.UserRepository2
import app.ui.balance.ProceedStakeViewModel
import com.welteza.app.model.CategoryInfo
import com.welteza.app.model.CategoryTag
import com.welteza.app.model.CouponWrapper
import com.welteza.app.model.CurrentMatchData
import com.welteza.app.model.CurrentMatchMetaData
import com.welteza.app.model.OrdinarAnalyticsBundle
import com.welteza.app.model.Resource
import com.welteza.app.model.Screen
import model.CategoryIdInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class MatchTabViewModel(
    matchId: Long,
    userRepository: UserRepository2,
    couponRepository: CouponController,
    ordinarItemBridge: MatchesView,
    categoriesRepository: ProfileSessionRepository,
    matchTabContentMapper: MatchScreenStateFactory,
    favouriteMatchesRepository: FavouriteMatchesStore,
    private val matchRepository: MatchDataStore
) : ProceedStakeViewModel(
    observer = null, // the match page's own view model watches the favourites
    userRepository = userRepository,
    couponRepository = couponRepository,
    favouriteMatchesRepository = favouriteMatchesRepository,
    screen = MATCH_SCREEN,
) {
    companion object {
        private val MATCH_SCREEN = Screen.MATCH
    }

    /**
     * Last state produced for this match, starting as the mapper's loading state; it is returned
     * unchanged while results for another match id arrive.
     */
    private var content: TagsAndItems = matchTabContentMapper.loadingState()
    /**
     * Only replaced by data whose id equals its own, so its matchId stays the constructor's
     * matchId and is used to filter out results for other matches.
     */
    internal var currentMatch: CurrentMatchData = CurrentMatchData.Loading(matchId)

    /**
     * Ids of the visible category groups, passed to successState as visibleGroupIds; only
     * selectCategory changes it.
     */
    private val selectedCategories = MutableStateFlow<Set<Int>>(emptySet())

    /**
     * Combined as the sixth flow, so setting it rebuilds the tab; it may stay null, which reaches
     * successState as a null selectedCategoryTag.
     */
    internal val selectedCategoryTag = MutableStateFlow<CategoryTag?>(null)

    /**
     * The array order fixes the indexes read in MatchTabFlow (0 match, 1 coupon, 2 selected ids, 3
     * profile, 4 status, 5 tag), so reordering it breaks the casts. A timeout of 0 stops
     * collection as soon as the LiveData has no active observer.
     */
    val tabContent = MatchTabFlow(
        flows = arrayOf(
            matchRepository.result,
            couponRepository.couponState,
            selectedCategories,
            categoriesRepository.getProfileFlow(),
            categoriesRepository.getStatusFlow(),
            selectedCategoryTag,
        ),
        viewModel = this,
        matchTabContentMapper = matchTabContentMapper,
        ordinarItemBridge = ordinarItemBridge,
    ).asLiveData(coroutineContext, 0L)

    /**
     * Set on the first Success that has a category, so the automatic first selection happens at
     * most once per view model.
     */
    private var categoriesApplied = false
    internal val isLoadingState: MutableStateFlow<Boolean> = MutableStateFlow(true)
    val isLoading: LiveData<Boolean> = isLoadingState.asLiveData(coroutineContext, 0L)

    /**
     * Reads the latest balance value rather than the combined stream. A Base selection reports the
     * match id and a Linked one the base match id, each with the tab's eventTypeId. With no
     * selection, the bonusBalance value goes in the id slot and the tab name is null.
     */
    override fun createAnalyticsBundle(
        currentBet: Long,
        isLansaVo: Boolean
    ): OrdinarAnalyticsBundle {
        val currentMatchData = matchRepository.balance.value
        val match = currentMatchData.match
        val (matchId, matchTabName) = when (match) {
            is CurrentMatchMetaData.MatchSelection.Base -> {
                match.match.id to match.matchTab.eventTypeId
            }

            is CurrentMatchMetaData.MatchSelection.Linked -> {
                match.baseMatch.id to match.matchTab.eventTypeId
            }

            null -> {
                val bonusItem = matchRepository.bonusBalance.value
                bonusItem to null
            }
        }

        // The first argument is FAST_BET_POPUP when isLansaVo is true, else ORDINAR_BET; screen is
        // the MATCH value given to the base class.
        return OrdinarAnalyticsBundle(
            if (isLansaVo) {
                Screen.FAST_BET_POPUP
            } else {
                Screen.ORDINAR_BET
            },
            isLansaVo,
            screen,
            matchId,
            matchTabName,
        )
    }

    /**
     * Cold flow: each collect starts a new combine over the given flows, so each LiveData
     * activation subscribes to all six sources again. combine emits only after every source has
     * emitted at least once.
     */
    @Suppress("UNCHECKED_CAST")
    private class MatchTabFlow(
        private val flows: Array<Flow<Any?>>,
        private val viewModel: MatchTabViewModel,
        private val matchTabContentMapper: MatchScreenStateFactory,
        private val ordinarItemBridge: MatchesView
    ) : Flow<TagsAndItems> {
        override suspend fun collect(collector: FlowCollector<TagsAndItems>) {
            combine(*flows) transform@{ array: Array<Any?> ->
                val currentMatchData = array[0] as CurrentMatchData

                // A result for a different match keeps the cached content and leaves currentMatch
                // untouched.
                val newContent = if (currentMatchData.matchId != viewModel.currentMatch.matchId) {
                    viewModel.content
                } else {
                    val newContent = when (currentMatchData) {
                        is CurrentMatchData.Error -> matchTabContentMapper.errorState(
                            currentMatchData.throwable
                        )

                        is CurrentMatchData.Loading -> matchTabContentMapper.loadingState()
                        is CurrentMatchData.Success -> {
                            ordinarItemBridge.showCurrentMatch(
                                currentMatchData = currentMatchData,
                                screen = viewModel.screen,
                            )
                            // Example: with an empty selection, the first Success whose first
                            // category has id 7 sets the selection to {7}. That pass emits loading
                            // and skips the caching below, and the selection change makes combine
                            // run again with {7}, which reaches successState.
                            if (!viewModel.categoriesApplied) {
                                val category = currentMatchData.categories.firstOrNull()?.category
                                if (category != null) {
                                    viewModel.categoriesApplied = true
                                    viewModel.selectCategory(category)
                                    return@transform matchTabContentMapper.loadingState()
                                }
                            }
                            // The indexes follow the flows array in the constructor. The status
                            // flow is passed as oddsAreTransferred, and profile data of null
                            // becomes an empty set.
                            val tags = array[4] as Resource<List<CategoryTag>>
                            val wrapper = array[1] as CouponWrapper
                            val userProfile = array[3] as Resource<Set<CategoryInfo>>
                            val selectedCategoriesSet = array[2] as Set<Int>
                            val categoryTag = array[5] as? CategoryTag
                            matchTabContentMapper.successState(
                                success = currentMatchData,
                                oddsAreTransferred = tags,
                                couponWrapper = wrapper,
                                coefsProfitEnabled = userProfile.data ?: emptySet(),
                                visibleGroupIds = selectedCategoriesSet,
                                selectedCategoryTag = categoryTag
                            )
                        }
                    }
                    // Content is cached before proceedItemsAndTagsDelayed is launched in the view
                    // model's scope, so this emission does not wait for it.
                    viewModel.content = newContent
                    viewModel.launch {
                        proceedItemsAndTagsDelayed(viewModel, newContent)
                    }
                    // currentMatch is updated only on this path, so a loading or error result for
                    // the same match replaces it too.
                    viewModel.currentMatch = currentMatchData
                    viewModel.content
                }

                newContent
            }.collect(collector)
        }
    }

    /**
     * Toggles membership: with {3}, id 3 gives {} and id 5 gives {3, 5}. Each branch assigns a new
     * set, and the changed value makes the StateFlow emit and the tab rebuild.
     */
    fun selectCategory(category: CategoryIdInfo) {
        if (selectedCategories.value.contains(category.id)) {
            selectedCategories.value = selectedCategories.value - category.id
        } else {
            selectedCategories.value = selectedCategories.value + category.id
        }
    }
}
