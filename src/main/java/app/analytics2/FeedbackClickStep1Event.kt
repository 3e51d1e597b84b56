/*
 * Records the first feedback step, turning the liked flag into the type value "like" for true and
 * "dislike" for false.
 */
package app.analytics2

import java.io.Serializable

internal class FeedbackClickStep1Event(
    val liked: Boolean,
) : AnalyticsEvent() {

    override val name = eventName

    override fun getParameters(): Map<String, Serializable>
        = mapOf(
            "type" to if (liked) "like" else "dislike"
        )

    companion object {
        private const val eventName = "feedback_click_step_1"
    }
}
