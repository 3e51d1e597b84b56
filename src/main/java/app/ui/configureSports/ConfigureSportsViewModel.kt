/*
 * Turns the search query, the sports config resource and the pinned sport ids into list items for
 * the screen, and exposes both the items and the query as LiveData. SearchTextWatcher writes the
 * query, and SportsDragCallback writes the pinned order through configureSportsRepository.
 */
package app.ui.configureSports

import androidx.lifecycle.asLiveData
import com.welteza.app.model.Status
import app.repository.ConfigRepository
import app.repository.ListController
import app.sports.search.SportsListSource
import app.uicore.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

class ConfigureSportsViewModel(
    val allSportsRepository: ConfigRepository,
    val configureSportsRepository: ListController,
    val configureSportsContentMapper: SportsListSource,
) : BaseViewModel() {

    /**
     * Starts empty, so the first items are built with no filter.
     */
    val queryState = MutableStateFlow("")

    /**
     * The 0L timeout stops collecting as soon as the LiveData has no active observer.
     */
    val queryLiveData = queryState.asLiveData(coroutineContext, 0L)

    // rebuilds the items whenever the query, the sports or the pinned sport ids change
    val viewItems = combine(
        queryState,
        allSportsRepository.configFlow,
        configureSportsRepository.itemsState
    ) { query, resource, sportsIds ->
        when (resource.status) {
            // combine emits only after all three flows have emitted once.
            Status.SUCCESS -> configureSportsContentMapper.filterSports(
                sports = resource.requireData(),
                sportsIdsSorting = sportsIds,
                query = query
            )

            Status.LOADING -> configureSportsContentMapper.getDefaultItems()

            Status.ERROR -> configureSportsContentMapper.getErrorItems(resource.error)
        }
    }
        .asLiveData(coroutineContext, 0L)
}
