package app.analytics2

import java.io.Serializable

/** The native player failed to play a match video; HTTP failures are told apart from the rest. */
class PlaybackErrorEvent(
    val elapsedMs: Long,
    val type: Type,
    val sportId: Int,
    val matchId: Long,
    val message: String,
    val provider: Int,
) : AnalyticsEvent() {

    enum class Type { HTTP, OTHER }

    override val name = "video_playback_error"

    override fun getParameters(): Map<String, Serializable> = mapOf(
        "elapsed_ms" to elapsedMs,
        "type" to type.name.lowercase(),
        "sport_id" to sportId,
        "match_id" to matchId,
        "message" to message,
        "provider" to provider,
    )
}
