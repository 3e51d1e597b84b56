/*
 * Holds one deserialized batch of messages grouped by kind, and Gson maps each JSON key to its
 * field through SerializedName. Every list may be null when its key is absent. Two queries
 * summarize the batch: the earliest timestamp across all lists and the total message count. Both
 * treat a null list the same as an empty one.
 */
package app.messages

import app.requests.ActionRequest
import app.requests.BalanceRequest
import app.requests.BetRequest
import app.requests.ClickRequest
import app.requests.DepositRequest
import app.requests.PageViewRequest
import app.requests.RequestOrigin
import app.requests.WithdrawRequest
import com.google.gson.annotations.SerializedName

class MessageBatch(
    @SerializedName("datasource")
    private val dataSource: RequestOrigin,
    @SerializedName("betMessages")
    val betMessages: List<BetRequest>?,
    @SerializedName("cardMessages")
    val cardMessages: List<BalanceRequest>?,
    @SerializedName("userMessages")
    val userMessages: List<ActionRequest>?,
    @SerializedName("clickMessages")
    val clickMessages: List<ClickRequest>?,
    @SerializedName("depositMessages")
    val depositMessages: List<DepositRequest>?,
    @SerializedName("withdrawMessages")
    val withdrawMessages: List<WithdrawRequest>?,
    @SerializedName("pageVisitMessages")
    val pageVisitMessages: List<PageViewRequest>?,
) {
    // Earliest message timestamp, never later than the current time.
    fun earliestTimestamp(): Long {
        // A null or empty list yields null here, and listOfNotNull drops it. The current time is
        // always present, so minOf never runs on an empty list. For example, with bets at 500 and
        // 900 and a current time of 2000, the result is 500; with no messages at all, it is the
        // current time.
        return listOfNotNull(
            System.currentTimeMillis(),
            betMessages?.minOfOrNull { it.timestamp },
            cardMessages?.minOfOrNull { it.timestamp },
            userMessages?.minOfOrNull { it.timestamp },
            clickMessages?.minOfOrNull { it.timestamp },
            depositMessages?.minOfOrNull { it.timestamp },
            withdrawMessages?.minOfOrNull { it.timestamp },
            pageVisitMessages?.minOfOrNull { it.timestamp },
        ).minOf { it }
    }

    /**
     * Each null list adds 0, so a batch with three bets and every other list null counts 3.
     */
    fun messageCount(): Int {
        return betMessages.orZero() +
                cardMessages.orZero() +
                userMessages.orZero() +
                clickMessages.orZero() +
                depositMessages.orZero() +
                withdrawMessages.orZero() +
                pageVisitMessages.orZero()
    }

    companion object {
        @JvmStatic
        fun List<*>?.orZero(): Int {
            // A null receiver returns 0 instead of throwing.
            return this?.size ?: 0
        }
    }
}
