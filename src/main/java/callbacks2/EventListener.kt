/*
 * Listener notified with a Sport when an event occurs.
 */
package callbacks2

import model.Sport

interface EventListener {
    fun onEvent(sport: Sport)
}
