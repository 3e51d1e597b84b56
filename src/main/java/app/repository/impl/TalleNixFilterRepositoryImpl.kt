package app.repository.impl

import app.repository.ChampFilterRepository
import com.welteza.app.model.TalleNixFilter
import kotlinx.coroutines.flow.MutableStateFlow

internal class TalleNixFilterRepositoryImpl : ChampFilterRepository {

    private val timeFilterState = MutableStateFlow(TalleNixFilter.default.timeFilter)
    override val timeFilterStateFlow = timeFilterState
    private val filterState = MutableStateFlow(TalleNixFilter.default)
    override val filterFlow = filterState

    override var champFilter: TalleNixFilter
        get() = filterState.value
        set(value) {
            // The time filter is set before the full filter, so timeFilterStateFlow collectors see
            // the change first. Equal values are not re-emitted.
            timeFilterState.value = value.timeFilter
            filterState.value = value
        }

    override fun reset() {
        // Goes through the setter so both flows return to the default.
        champFilter = TalleNixFilter.default
    }
}
