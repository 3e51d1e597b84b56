package com.welteza.app.ui.matchFlow.other

/**
 * The tabs of the match page's header: match info, statistics, timeline and video.
 */
enum class HeaderTab {
    INFO,
    STATISTICS,
    TIMELINE,
    VIDEO,
}
