package app.repository

import r10.g0_2

interface ItemsSource {
    val timelineFlow: g0_2<*>
    /**
     * reload returns no value, so the call itself tells the caller nothing.
     */
    fun reload()
}
