package app.repository.impl

import app.repository.ChampFilterRepository
import com.welteza.app.model.TalleNixFilter
import kotlinx.coroutines.flow.MutableStateFlow

class TalleNixFilterRepositoryImpl : ChampFilterRepository {

    private val timeFilterState = MutableStateFlow(TalleNixFilter.default.timeFilter)
    val timeFilterFlow = timeFilterState
    private val filterState = MutableStateFlow(TalleNixFilter.default)
    val filterFlow = filterState

    override fun getChampFilterFlow() = filterFlow

    override fun getChampFilterStateFlow() = timeFilterFlow

    override fun getChampFilter(): TalleNixFilter = filterState.value

    override fun setChampFilter(predicate: TalleNixFilter) {
        // The time filter is set before the full filter, so timeFilterFlow collectors see the
        // change first. Equal values are not re-emitted.
        timeFilterState.value = predicate.timeFilter
        filterState.value = predicate
    }

    override fun reset() {
        // Goes through the setter so both flows return to the default.
        setChampFilter(TalleNixFilter.default)
    }
}
