package app.repository

import com.welteza.app.model.LiveMatchesFilter

import r10.t0_2

/**
 * liveFilter returns a non-null filter synchronously, and reset takes no arguments.
 */
interface LiveFilterRepository {
    val liveFilterFlow: t0_2<LiveMatchesFilter>

    var liveFilter: LiveMatchesFilter

    fun currentFilter(): LiveMatchesFilter

    fun reset()
}
