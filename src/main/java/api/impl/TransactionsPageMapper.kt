/*
 * Fetches one page of money movements with getInOut and maps each entry to a Transaction. Bonus
 * entries from the same response are then added, and the whole list is returned sorted with
 * DescendingOrderComparator. The status text sets the special and deposit-info flags. The isBack
 * or l2l flags make an entry cancellable. Bonuses are kept only if their time falls inside the
 * page's span of entry times, unless the page is the last one.
 */
package api.impl

import app.api.request.OffsetSessionRequest
import app.obvabex.requireData
import app.match.feed.DescendingOrderComparator
import app.network.parsing.isTruthy
import app.util2.TextSanitizer
import java.math.BigDecimal
import model.TransactionCancel
import model.TransactionAction
import model.Transaction
import model.TransactionsPage

class TransactionsPageMapper(
    private val api: UserApiImpl2,
    private val pageSize: Int,
) : suspend (OffsetSessionRequest, String) -> TransactionsPage {
    override suspend operator fun invoke(
        request: OffsetSessionRequest,
        sessionId: String,
    ): TransactionsPage {
        val r = api.user2RetrofitApi.getInOut(request, sessionId)
            .requireData()

        val timeShift = request.timeShift
        val page = TransactionsPage.Page(
            number = pageSize,
            isLast = r.pages ?: pageSize <= pageSize,
        )

        val transactions = r.list.orEmpty().mapTo(mutableListOf()) { transaction ->
            val id = transaction.id ?: "no_id"

            val ts = transaction.status.orEmpty()
            val isSpecial: Boolean
            val isWddInfo: Boolean
            // Only statuses containing "пополнение" count as deposit info. Each branch tests its
            // own special marker.
            if (ts.contains("пополнение", ignoreCase = true)) {
                isSpecial = ts.contains("Спец. пополнение", ignoreCase = true)
                isWddInfo = true
            } else {
                isSpecial = ts.contains("Спец. снятие", ignoreCase = true)
                isWddInfo = false
            }
            // Either flag marks the entry as reversible. The same null check later drives
            // cancelPolicy and the last constructor argument.
            val isBack = if (transaction.isBack.isTruthy() || transaction.l2l.isTruthy()) TransactionCancel.DEFAULT else null
            // info2 replaces info when not blank, and a non-blank type2 is prefixed. For example,
            // info "A", info2 "" and type2 "T" give "T A". If the result is still blank, descr is
            // used.
            val info = transaction.info.orEmpty()
                .let { info ->
                    val info2 = transaction.info2.orEmpty()
                    if (info2.isBlank()) info else info2
                }
                .let { info ->
                    val type2 = transaction.type2.orEmpty()
                    if (type2.isBlank()) info else "$type2 $info"
                }
                .let { info ->
                    if (info.isBlank()) transaction.descr.orEmpty() else info
                }

            val timestamp = TextSanitizer.parseTimeOffset(timeShift, transaction.data)

            // A missing or unparsable sum becomes zero rather than failing the page.
            val sum = transaction.sum
                ?.toBigDecimalOrNull()
                .let { it ?: BigDecimal.ZERO }

            val cancelPolicy = if (isBack == null) TransactionAction.NOTHING else TransactionAction.MAY_CANCEL
            Transaction(
                id,
                info,
                timestamp,
                sum,
                cancelPolicy,
                isBack,
                false,
                null,
                isSpecial,
                isWddInfo,
                isBack == null,
            )
        }

        // With no entries, the range becomes Long.MIN_VALUE..Long.MAX_VALUE, so every bonus passes
        // the range check.
        val minTimestamp = transactions
            .minByOrNull { it.date }
            ?.date
            ?: Long.MIN_VALUE

        val maxTimestamp = transactions
            .maxByOrNull { it.date }
            ?.date
            ?: Long.MAX_VALUE

        // onEach on a Sequence is lazy. The trailing count() is the terminal step that actually
        // runs it and appends the bonuses.
        r.bonuses
            ?.asSequence()
            ?.onEach { info2 ->
                val timestamp = TextSanitizer.parseTimeOffset(timeShift, info2.timestamp)

                // bonuses outside this page's time range are only kept on the last page
                if (page.isLast || (timestamp in minTimestamp..maxTimestamp)) {
                    val t = info2.name.orEmpty()
                    val sum = info2.sum
                        ?.toBigDecimalOrNull()
                        .let { it ?: BigDecimal.ZERO }

                    // The id is built from the timestamp, name and plain sum. For example, 5000,
                    // "Gift" and 10 give "5000Gift10", so two bonuses with the same three values
                    // share an id.
                    val id = timestamp.toString() + t + sum.toPlainString()

                    val cancelPolicy = TransactionAction.NOTHING
                    // Bonus entries are never cancellable and have every remaining flag set.
                    transactions += Transaction(
                        id,
                        t,
                        timestamp,
                        sum,
                        cancelPolicy,
                        null,
                        true,
                        null,
                        true,
                        true,
                        true,
                    )
                }
            }
            ?.count()
        // Sorting runs after the bonuses are appended, so they are interleaved with the regular
        // entries.
        return TransactionsPage(
            page = page,
            transactions = transactions.sortedWith(DescendingOrderComparator<Transaction>())
        )
    }
}
