/*
 * Holds a Waiter; its string form wraps the waiter's string in WaiterEB(...).
 */
package app.channels

import kotlinx.coroutines.Waiter

class WaiterHolder(val channel: Waiter) {
    override fun toString(): String = "WaiterEB($channel)"
}
