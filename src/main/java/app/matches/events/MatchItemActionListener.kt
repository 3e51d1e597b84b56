/*
 * Callback contract for reacting to a user's choice of sport.
 */
package app.matches.events

import model.Sport

interface MatchItemActionListener {
    fun onSportSelected(sport: Sport)
}
