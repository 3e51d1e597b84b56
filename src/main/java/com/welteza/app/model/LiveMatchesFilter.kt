/*
 * Two toggles for narrowing live matches, plus a default with both turned off.
 */
package com.welteza.app.model

import java.io.Serializable

data class LiveMatchesFilter(
    val onlyWithVideo: Boolean,
    val onlyWithStatistics: Boolean,
) : Serializable {

    /**
     * Computed once at construction, so it stays in step because both flags are immutable.
     */
    val hasAnyFilter: Boolean = onlyWithVideo || onlyWithStatistics

    companion object {
        val default: LiveMatchesFilter = LiveMatchesFilter(
            onlyWithVideo = false,
            onlyWithStatistics = false,
        )
    }
}
