package app.repository

import com.welteza.app.model.BrireMexFilter
import r10.t0_2

interface BrireMexFilterStore {
    val filterState: t0_2<BrireMexFilter>
    /**
     * getFilter never returns null, so callers always get a BrireMexFilter.
     */
    fun getFilter(): BrireMexFilter
    fun setFilter(f: BrireMexFilter)
    fun reset()
}
