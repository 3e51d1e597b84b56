package app.analytics2

import java.io.Serializable

/**
 * Feedback step 2: the user sent the feedback (CONTINUE) or put it off (ASK_LATER), after liking
 * or disliking the app in step 1.
 */
class FeedbackEvent(
    val type: Type,
    val liked: Boolean,
) : AnalyticsEvent() {

    enum class Type { CONTINUE, ASK_LATER }

    override val name = "feedback_click_step_2"

    override fun getParameters(): Map<String, Serializable> = mapOf(
        "type" to type.name.lowercase(),
        "feedback" to if (liked) "like" else "dislike"
    )
}
