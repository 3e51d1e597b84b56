/*
 * Accepts a TimeFilter through setTimeFilter and reports isTimeFilterSet. It also exposes an
 * untyped StateFlow and reload.
 */
package app.repository

import com.welteza.app.model.TimeFilter

import kotlinx.coroutines.flow.StateFlow

interface TimeFilterHolder {
    fun getTimeFilterFlow(): StateFlow<*>
    fun isTimeFilterSet(): Boolean

    fun setTimeFilter(key: TimeFilter)
    fun reload()
}
