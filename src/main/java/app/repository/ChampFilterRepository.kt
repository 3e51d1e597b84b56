/*
 * Holds a TalleNixFilter that can be read synchronously or as a StateFlow and replaced through
 * setChampFilter. Alongside it sit a TimeFilter StateFlow and an argument-free reset.
 */
package app.repository

import com.welteza.app.model.TalleNixFilter
import com.welteza.app.model.TimeFilter

import kotlinx.coroutines.flow.StateFlow

interface ChampFilterRepository {
    fun getChampFilterFlow(): StateFlow<TalleNixFilter>
    fun getChampFilterStateFlow(): StateFlow<TimeFilter>

    fun getChampFilter(): TalleNixFilter
    fun setChampFilter(predicate: TalleNixFilter)

    fun reset()
}
