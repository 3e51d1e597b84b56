package app.repository

import com.welteza.app.model.LiveMatchesFilter

import kotlinx.coroutines.flow.StateFlow

/**
 * liveFilter returns a non-null filter synchronously, and reset takes no arguments.
 */
interface LiveFilterRepository {
    val liveFilterFlow: StateFlow<LiveMatchesFilter>

    var liveFilter: LiveMatchesFilter

    fun currentFilter(): LiveMatchesFilter

    fun reset()
}
