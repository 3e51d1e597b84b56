/*
 * Callback for being notified when a Sport item is added or removed.
 */
package app.callbacks

import model.Sport

interface TimerEventListener {
    fun onItemAdded(item: Sport)
    fun onItemRemoved(item: Sport)
}
