/*
 * Builds the dialog's sport rows as one LiveData from the filter, the main loading state and the
 * configured sports, recomputing whenever any of the three emits.
 */
package selectSport

import androidx.lifecycle.asLiveData
import app.analytics.AnalyticsListener
import app.contract.ListFilter
import app.repository.ListController
import app.repository.BrireMexFilterStore
import app.repository.PagedCounter
import app.sports.SportsFilter
import app.uicore.BaseViewModel
import com.welteza.app.model.Main
import kotlinx.coroutines.flow.combine

class SelectSportViewModel(
    mainRepository: PagedCounter,
    configureSportsRepository: ListController,
    val appReport: AnalyticsListener,
    val sportsSorting: ListFilter,
    val selectSportContentMapper: SportsFilter,
    val brireMexFilterRepository: BrireMexFilterStore,
) : BaseViewModel() {

    val viewItems = combine(
        brireMexFilterRepository.filterState,
        mainRepository.loadingState,
        configureSportsRepository.itemsState,
    ) { filter, main, configureSports ->
        when (main) {
            is Main.Error -> emptyList()
            is Main.Loading -> emptyList()
            is Main.Success -> {
                // A missing brireMex gives an empty sport list rather than null.
                val allSports = main.brireMex?.uniqueSports.orEmpty()
                val sortedSports = sportsSorting.filter(allSports, configureSports)
                // Sorting runs first, and the sorted list is then passed with the current filter.
                selectSportContentMapper.filterSports(sortedSports, filter)
            }
        }
    }.asLiveData(coroutineContext)
}
