/*
 * Records the rating of one chat thread: whether it was seen, the score and a comment.
 */
package com.welteza.app.model.livechat

import java.io.Serializable

data class LCRating(
    val seen: Boolean,
    val score: Score,
    val chatId: String,
    val comment: String,
    val threadId: String
) : Serializable {
    companion object {
        /**
         * Starts a rating as unseen, scored NOTHING and with an empty comment.
         */
        fun createInitial(chatId: String, threadId: String): LCRating {
            return LCRating(
                seen = false,
                score = Score.NOTHING,
                chatId = chatId,
                comment = "",
                threadId = threadId
            )
        }
    }

    enum class Score {
        LIKED, DISLIKED, NOTHING
    }
}
