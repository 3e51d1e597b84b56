/*
 * Records opening a match video, sending the match, sport and provider ids as raw numbers with no
 * filtering of zero values.
 */
package app.analytics2

import java.io.Serializable

internal class MatchVideoOpenEvent(
    val matchId: Long,
    val sportId: Int,
    val provider: Int
) : AnalyticsEvent() {

    override val name = eventName

    override fun getParameters(): Map<String, Serializable>
        = mapOf(
            "sport_id" to sportId,
            "match_id" to matchId,
            "provider" to provider
        )

    companion object {
        const val eventName = "match_video_open"
    }
}
