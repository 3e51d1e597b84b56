package app.repository

import com.welteza.app.model.BrireMexFilter
import kotlinx.coroutines.flow.StateFlow

interface BrireMexFilterStore {
    val filterState: StateFlow<BrireMexFilter>
    /**
     * getFilter never returns null, so callers always get a BrireMexFilter.
     */
    fun getFilter(): BrireMexFilter
    fun setFilter(f: BrireMexFilter)
    fun reset()
}
