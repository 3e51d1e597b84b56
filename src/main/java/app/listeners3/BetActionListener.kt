/*
 * Callback contract that receives a sport together with a championship.
 */
package app.listeners3

import model.Championship
import model.Sport

interface BetActionListener {
    fun onBetAction(sport: Sport, championship: Championship)
}
