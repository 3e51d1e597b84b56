package app.repository

import com.welteza.app.model.LiveMatchesFilter

import r10.t0_2

/**
 * getLiveFilter returns a non-null filter synchronously, and reset takes no arguments.
 */
interface LiveFilterRepository {
    fun getLiveFilterFlow(): t0_2<*>

    fun getLiveFilter(): LiveMatchesFilter
    fun setLiveFilter(filter: LiveMatchesFilter)

    fun reset()
}
