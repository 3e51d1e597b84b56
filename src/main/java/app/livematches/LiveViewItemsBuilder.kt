/*
 * Builds a LiveViewState for the sports pager and toolbar from a sports resource and the current
 * sport selection. An error becomes a mapped error page, and loading fills only the toolbar. On
 * success the sports are filtered through the ListFilter. If no sport is selected yet, or the
 * selected one was filtered out, the builder asks the view model to select a sport and returns
 * EMPTY for this pass. Otherwise both lists are filled and positioned on the selected sport.
 */
package app.livematches

import adapter.FlexibleItem
import adapter.ScrollPosition
import app.contract.ListFilter
import com.welteza.app.model.PageViewItems
import com.welteza.app.model.Resource
import model.Sport
import com.welteza.app.model.Status
import com.welteza.app.model.ViewItems
import app.settings.items.HasSport

internal class LiveViewItemsBuilder(
    private val viewModel: LiveMatchesViewModel,
    private val itemMapper: ListFilter
) {
    /**
     * The items list goes to itemMapper.filter together with the sports, and its result decides
     * which sports are shown.
     */
    fun build(selectedSport: Sport?, resource: Resource<*>, items: List<Int>): LiveViewState {
        return when (resource.status) {
            Status.ERROR -> {
                LiveViewState(
                    isLoading = false,
                    pageViewItems = PageViewItems(
                        viewModel.liveContentMapper.mapError(resource.error)
                    ),
                    toolbarViewItems = ViewItems.empty
                )
            }
            // isLoading stays false here; it is true only in the branch that fills both the page
            // and the toolbar.
            Status.LOADING -> {
                LiveViewState(
                    isLoading = false,
                    pageViewItems = PageViewItems.empty,
                    toolbarViewItems = ViewItems(
                        items = viewModel.sportsContentMapper.getPosts()
                    )
                )
            }
            Status.SUCCESS -> {
                @Suppress("UNCHECKED_CAST")
                val inputSports = resource.requireData() as List<Sport>
                val outputSports = itemMapper.filter(inputSports, items)

                when {
                    outputSports.isEmpty() -> LiveViewState.EMPTY
                    selectedSport == null -> {
                        // first time: if preference set - choose associated sport, else - first
                        // (-1 falls back to the stored sport id, checked for every candidate)
                        val initialSport = outputSports.find {
                            // The target id is pageSize, or getCodeLength() from statisticStorage
                            // when pageSize is -1. For example, with pageSize 7 the sport with id
                            // 7 is chosen, and if no sport has that id the first sport is used.
                            it.id == (if (viewModel.pageSize == -1) viewModel.statisticStorage.getCodeLength()
                            else viewModel.pageSize)
                        } ?: outputSports.first()

                        // The view model is asked to select the sport with a null source, and this
                        // pass renders nothing.
                        viewModel.selectSport(null, initialSport)
                        LiveViewState.EMPTY
                    }
                    // A previous selection that the filter removed is replaced by the first
                    // remaining sport, again returning EMPTY.
                    outputSports.any { it.id == selectedSport.id }.not() -> {
                        viewModel.selectSport(null, outputSports.first())
                        LiveViewState.EMPTY
                    }
                    else -> {
                        // The page predicate, which runs with the item as receiver, and the
                        // toolbar predicate both match items whose sport id equals the selected
                        // one, so both lists position on it; the toolbar scrolls it to the center.
                        LiveViewState(
                            isLoading = true,
                            pageViewItems = PageViewItems(
                                viewModel.liveContentMapper.mapSports(outputSports),
                                { this is HasSport && sport.id == selectedSport.id }
                            ),
                            toolbarViewItems = ViewItems(
                                items = viewModel.sportsContentMapper.loadPosts(selectedSport.id, outputSports),
                                toPosition = { it is HasSport && it.sport.id == selectedSport.id },
                                smoothScrollDirection = ScrollPosition.TO_CENTER
                            )
                        )
                    }
                }
            }
        }
    }
}
