/*
 * Turns the latest values of eight source flows into one BrireMexState per change, choosing error,
 * placeholder, match list or banner-only content by the Main value at index 0. Each collect starts
 * a fresh combine, which waits until every source has emitted once. A pass also writes back into
 * the view model: it clears the refresh flag and loading indicator, sets the selected sport and
 * expanded set, and resets the filter when data or the chosen sport is missing.
 */
package app.briremex

import app.contract.MatchesView
import app.settings.items.ChampHeaderItem
import com.welteza.app.model.Banner
import com.welteza.app.model.BetRadarId
import com.welteza.app.model.CouponWrapper
import com.welteza.app.model.FavouriteMatches
import com.welteza.app.model.Main
import com.welteza.app.model.BrireMexFilter
import com.welteza.app.model.Resource
import app.match2.MatchVideoId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combineTransform

class CombinedMatchesFlow(
    private val sources: Array<out Flow<Any?>>,
    private val viewModel: BrireMexViewModel,
    private val ordinarItemBridge: MatchesView,
) : Flow<BrireMexState> {

    /**
     * Values arrive as an untyped array in source order, so each index is cast to the type its
     * source is expected to emit.
     */
    override suspend fun collect(collector: FlowCollector<BrireMexState>) {
        combineTransform(*sources) { values ->
            val mainBanners = values[7] as Resource<List<Banner>>
            emit(
                when (val brireMex = values[0] as Main) {
                    is Main.Error -> {
                        // An error ends any loading indicator and builds error content from the
                        // banners and the thrown cause, with hasMatches false.
                        viewModel.isLoading.postValue(false)
                        BrireMexState(
                            viewModel.stateFactory.contentMapper.getErrorItems(
                                mainBanners,
                                brireMex.throwable
                            ),
                            false
                        )
                    }
                    is Main.Loading -> {
                        viewModel.isLoading.postValue(false)
                        // The same shared placeholder instance is emitted on every loading pass.
                        viewModel.stateFactory.emptyState
                    }
                    is Main.Success -> {
                        // On success, isLoading is touched only when a refresh was requested, and
                        // the flag is reset so later passes skip this block.
                        if (viewModel.refreshRequested) {
                            viewModel.bottomModel.log("handle refresh flag", "MAIN_DEBUG_TAG")
                            viewModel.refreshRequested = false
                            viewModel.isLoading.postValue(false)
                        }
                        val favorites = values[5] as FavouriteMatches
                        // Called on every success pass before the null and empty check, so the
                        // view also receives a null or empty result.
                        ordinarItemBridge.showBrireMex(
                            brireMex.brireMex,
                            viewModel.screen
                        )

                        if (brireMex.brireMex != null && brireMex.brireMex.list.isNotEmpty()) {
                            val filter = values[2] as BrireMexFilter

                            // With no sport in the filter, selectedSport is null; with one, that
                            // sport must appear among the loaded sports.
                            val selectedSport = filter.sportId?.let { sportId ->
                                brireMex.brireMex.uniqueSports.find { it.id == sportId }
                                    ?: run {
                                        // Selected sport is not available: reset the sport filter
                                        viewModel.brireMexFilterRepository.setFilter(
                                            viewModel.brireMexFilterRepository.getFilter().copy(
                                                sportId = null,
                                            )
                                        )
                                        // emit works here because let and run are inline;
                                        // returning from combineTransform skips the outer emit, so
                                        // this pass yields only the placeholder.
                                        emit(viewModel.stateFactory.emptyState)
                                        return@combineTransform
                                    }
                            }

                            // -20199 marks that no sport is selected
                            viewModel._selectedSportId.value = selectedSport?.id ?: -20199
                            val items = viewModel.stateFactory.contentMapper.getMainItems(
                                coupon = values[1] as CouponWrapper,
                                favouriteMatches = favorites,
                                brireMex = brireMex.brireMex,
                                brireMexFilter = filter,
                                mode = brireMex.source,
                                mainBanners = mainBanners,
                                selectedSport = selectedSport,
                                banners = brireMex.mainBannersList,
                                betRadarState = values[3] as Map<Long, BetRadarId>,
                                videoState = values[4] as Map<Long, MatchVideoId>,
                                expandedChampionships = values[6] as Set<Long>,
                            )
                            // hasMatches is true only when the built items contain a
                            // championship header, which only a championship with matches gets.
                            BrireMexState(items, items.any { it is ChampHeaderItem })
                        } else {
                            // With no usable data, the sport selection is cleared and the filter
                            // reset; assigning an empty set makes the StateFlow emit only if the
                            // set was not already empty.
                            viewModel._selectedSportId.value = -20199
                            viewModel._expandedChampionships.value = emptySet()
                            viewModel.brireMexFilterRepository.reset()
                            // With no main banners, items come from the banner resource alone;
                            // otherwise favourites are built alongside both banner sources.
                            if (brireMex.mainBannersList.isEmpty()) {
                                BrireMexState(
                                    viewModel.stateFactory.contentMapper.getResourceItems(mainBanners),
                                    false
                                )
                            } else {
                                BrireMexState(
                                    viewModel.stateFactory.contentMapper.getFavouriteItems(
                                        mainBanners,
                                        brireMex.mainBannersList,
                                        favorites
                                    ),
                                    false
                                )
                            }
                        }
                    }
                }
            )
        }.collect(collector)
    }
}
