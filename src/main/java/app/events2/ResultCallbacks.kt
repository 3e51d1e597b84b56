/*
 * Receives show, hide and dismiss events for history items, and bet selection.
 */
package app.events2

import model.Bet
import model.HistoryItem

interface ResultCallbacks {
    fun onShown(item: HistoryItem)
    fun onHidden(item: HistoryItem)
    fun onDismissed(item: HistoryItem)
    fun onItemSelected(item: Bet.OrdinaryBet)
}
