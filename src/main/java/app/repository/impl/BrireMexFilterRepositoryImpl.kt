/*
 * Keeps the current filter in one state flow, so getFilter, setFilter, reset and collectors of
 * filterState all share the same value.
 */
package app.repository.impl

import app.repository.BrireMexFilterStore
import com.welteza.app.model.BrireMexFilter
import kotlinx.coroutines.flow.MutableStateFlow

class BrireMexFilterRepositoryImpl : BrireMexFilterStore {

    private val filterFlow = MutableStateFlow(BrireMexFilter.default)

    override fun getFilter(): BrireMexFilter {
        return filterFlow.value
    }

    override fun setFilter(value: BrireMexFilter) {
        filterFlow.value = value
    }

    /**
     * Goes through setFilter; a StateFlow emits nothing if the value already equals the default.
     */
    override fun reset() {
        setFilter(BrireMexFilter.default)
    }

    override val filterState: MutableStateFlow<BrireMexFilter> = filterFlow
}
