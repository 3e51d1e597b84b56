/*
 * Derives, once at construction, the fixed display values for one bet's detail screen from a
 * history item; only isCashedOut is mutable, and the view model sets it after a successful sale.
 */
package app.history.details

import android.app.Application
import model.CalculationStatus
import model.HistoryItem
import model.eventsOf
import app.util.createDateTimeFormat
import app.util.formatTimestamp
import com.welteza.app.bet.R

class HistoryDetailsFlags(application: Application, historyItem: HistoryItem) {

    val isCashOutAllowed: Boolean
    val dateText: String
    val titleText: String
    val hasCalculatingItems: Boolean
    var isCashedOut: Boolean

    init {
        isCashedOut = false

        isCashOutAllowed = historyItem.cashOutAllowed

        val dateFormat = createDateTimeFormat()
        dateText = historyItem.betDate.formatTimestamp(dateFormat)

        titleText = application.getString(R.string.bet) + " #" + historyItem.number

        // Bets that are not real matches never count as calculating, whatever their events'
        // status.
        hasCalculatingItems = historyItem.isRealMatch && historyItem.placedBet.eventsOf().any { it.betResult == CalculationStatus.NOT_CALCULATED }
    }
}
