package app.events3

import app.match2.VideoSourceType

/**
 * A match video page that can take the whole match screen (full screen); it hands itself to the
 * [ToggleListener] of its host while it does.
 */
interface Toggleable {
    /** The kind of video source the page shows. */
    val videoType: VideoSourceType

    /** Leaves full screen if the page is in it; true when back was consumed that way. */
    fun handleBackPressed(): Boolean
}

/** The host screen of a [Toggleable] page: told when a page enters full screen, and null when it leaves. */
interface ToggleListener {
    fun onToggle(toggleable: Toggleable?)
}
