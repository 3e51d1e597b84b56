package livechat.request

import com.google.gson.annotations.SerializedName

/** The rating of a chat thread, sent as the thread's properties: {"rating": {"score", "comment"}}. */
class UpdateScoreRequest(
    @SerializedName("chat_id")
    val channelId: String,
    @SerializedName("thread_id")
    val channelName: String,
    @SerializedName("properties")
    val properties: ScoreProvider,
) {
    class ScoreProvider(
        @SerializedName("rating")
        val rating: ScoreBody,
    )

    class ScoreBody(
        @SerializedName("score")
        val score: Int,
        @SerializedName("comment")
        val comment: String,
    )
}
