package app.messages

import app.requests.ActionRequest
import app.requests.BalanceRequest
import app.requests.BetRequest
import app.requests.ClickRequest
import app.requests.DepositRequest
import app.requests.PageViewRequest
import app.requests.RequestOrigin
import app.requests.WithdrawRequest
import oc.b_2

/**
 * Each list may be null when that kind of message is absent.
 */
class MessageBatch(
    @b_2("datasource")
    private val dataSource: RequestOrigin,
    @b_2("betMessages")
    val betMessages: List<BetRequest>?,
    @b_2("cardMessages")
    val cardMessages: List<BalanceRequest>?,
    @b_2("userMessages")
    val userMessages: List<ActionRequest>?,
    @b_2("clickMessages")
    val clickMessages: List<ClickRequest>?,
    @b_2("depositMessages")
    val depositMessages: List<DepositRequest>?,
    @b_2("withdrawMessages")
    val withdrawMessages: List<WithdrawRequest>?,
    @b_2("pageVisitMessages")
    val pageVisitMessages: List<PageViewRequest>?,
) {
    // Earliest message timestamp, never later than the current time.
    fun earliestTimestamp(): Long {
        // Including the current time keeps the list non-empty, so minOf never throws when every
        // list is null or empty; that case returns now.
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

    fun messageCount(): Int {
        // Null lists count as zero, e.g. 3 bets, null cards and 2 clicks give 5.
        return betMessages.orZero() +
                cardMessages.orZero() +
                userMessages.orZero() +
                clickMessages.orZero() +
                depositMessages.orZero() +
                withdrawMessages.orZero() +
                pageVisitMessages.orZero()
    }

    companion object {
        /**
         * Also callable as a static method from Java.
         */
        @JvmStatic
        fun List<*>?.orZero(): Int {
            // A null receiver yields 0 instead of throwing.
            return this?.size ?: 0
        }
    }
}
