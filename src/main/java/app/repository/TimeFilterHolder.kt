package app.repository

import com.welteza.app.model.TimeFilter

import r10.g0_2

/**
 * None of these members suspend, so all can be called outside coroutines.
 */
interface TimeFilterHolder {
    fun getTimeFilterFlow(): g0_2<*>
    fun isTimeFilterSet(): Boolean

    fun setTimeFilter(key: TimeFilter)
    fun reload()
}
