package com.welteza.app.repository.impl

import app.repository.LiveFilterRepository
import com.welteza.app.model.LiveMatchesFilter
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds the live screen's filter (only with video / only with statistics) for the whole app, so
 * the live screen and its sport pages see the same value.
 */
class LiveMatchesFilterRepositoryImpl : LiveFilterRepository {

    private val filterState = MutableStateFlow(LiveMatchesFilter.default)

    override val liveFilterFlow: MutableStateFlow<LiveMatchesFilter> = filterState

    override var liveFilter: LiveMatchesFilter
        get() = filterState.value
        set(value) {
            filterState.value = value
        }

    override fun currentFilter(): LiveMatchesFilter = filterState.value

    override fun reset() {
        liveFilter = LiveMatchesFilter.default
    }
}
