package app.listeners2

import com.google.android.exoplayer2.trackselection.TrackSelectorResult

/**
 * The player's state that the shared listeners (BoundPermissionListener, BoundMatchesListener)
 * hand to ExoPlayer's listeners: the selected tracks and why playback is suppressed.
 */
class PlaybackSnapshot(
    val trackSelection: TrackSelectorResult,
    val playbackSuppressionReason: Int,
)
