/*
 * Listener notified with a single Match.
 */
package callbacks2

import model.Match

interface ValueListener {
    fun onValue(match: Match)
}
