/*
 * Supplies header data for a selected day and an optional leader. The date text is formatted from
 * selectedNumber, and prize info is rebuilt from the leader on every read, so changes to either
 * mutable property show up on the next access.
 */
package com.welteza.app.ui.dalvaZa

import com.welteza.app.model.DalvaZaLeader
import com.welteza.app.model.getUiValue
import app.contract.BetCurrencyFormatter
import app.util.createDateFormat
import app.util.formatAmountString
import app.util.formatTimestamp as formatDate
import app.util.withCurrencySymbol

class LeaderHeaderData(
        var selectedNumber: Long,
        private val currenciesHelper: BetCurrencyFormatter
) : ExpressHeaderData {
    private val dateFormat = createDateFormat("dd MMM yyyy")

    var leader: DalvaZaLeader? = null

    override val dateText: String
        get() = formatDate(selectedNumber, dateFormat)

    override val prizeInfo: ExpressHeaderData.PrizeInfo
        get() {
            // Without a leader the shared empty prize info is returned, so isMyPosition is false.
            val leaderSafe = leader ?: return ExpressHeaderData.PrizeInfo.EMPTY

            // A leader always yields isMyPosition true; hasPrize checks the raw prize string
            // rather than the formatted text.
            return ExpressHeaderData.PrizeInfo(
                prize = leaderSafe.prize
                    .formatAmountString()
                    .withCurrencySymbol(currenciesHelper.rubCurrency, false),
                number = leaderSafe.number.toString(),
                isMyPosition = true,
                coefficient = leaderSafe.coefficient.getUiValue(),
                hasPrize = leaderSafe.prize.isNotEmpty()
            )
        }
}
