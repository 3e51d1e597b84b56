/*
 * Filter value whose hasAnyFilter is true when the time filter differs from ALL or only-video is
 * set; default has neither.
 */
package com.welteza.app.model

data class TalleNixFilter(
    val timeFilter: TimeFilter,
    val onlyWithVideo: Boolean,
) {
    val hasAnyFilter: Boolean = timeFilter != TimeFilter.ALL || onlyWithVideo

    companion object {
        val default: TalleNixFilter = TalleNixFilter(
            timeFilter = TimeFilter.ALL,
            onlyWithVideo = false
        )
    }
}
