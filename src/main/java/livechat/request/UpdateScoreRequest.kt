package livechat.request

import oc.b_2

/** The rating of a chat thread, sent as the thread's properties: {"rating": {"score", "comment"}}. */
class UpdateScoreRequest(
    @b_2("chat_id")
    val channelId: String,
    @b_2("thread_id")
    val channelName: String,
    @b_2("properties")
    val properties: ScoreProvider,
) {
    class ScoreProvider(
        @b_2("rating")
        val rating: ScoreBody,
    )

    class ScoreBody(
        @b_2("score")
        val score: Int,
        @b_2("comment")
        val comment: String,
    )
}
