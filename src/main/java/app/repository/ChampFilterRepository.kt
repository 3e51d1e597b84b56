package app.repository

import com.welteza.app.model.TalleNixFilter
import com.welteza.app.model.TimeFilter

import r10.t0_2

/**
 * getChampFilter always returns a non-null filter, and reset takes no arguments.
 */
interface ChampFilterRepository {
    fun getChampFilterFlow(): t0_2<TalleNixFilter>
    fun getChampFilterStateFlow(): t0_2<TimeFilter>

    fun getChampFilter(): TalleNixFilter
    fun setChampFilter(predicate: TalleNixFilter)

    fun reset()
}
