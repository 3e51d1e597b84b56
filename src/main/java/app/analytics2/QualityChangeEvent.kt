package app.analytics2

import java.io.Serializable

/** The native player's video quality changed, by the user's choice or by the player itself. */
class QualityChangeEvent(
    val elapsedMs: Long,
    val reason: Reason,
    val sportId: Int,
    val matchId: Long,
    val provider: Int,
    val bitrate: String,
) : AnalyticsEvent() {

    enum class Reason { BY_USER, BY_SYSTEM }

    override val name = "video_quality_change"

    override fun getParameters(): Map<String, Serializable> = mapOf(
        "elapsed_ms" to elapsedMs,
        "reason" to reason.name.lowercase(),
        "sport_id" to sportId,
        "match_id" to matchId,
        "provider" to provider,
        "bitrate" to bitrate,
    )
}
