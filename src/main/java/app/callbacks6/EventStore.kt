package app.callbacks6

import app.events.DroppedEvent

/**
 * The event store that FragmentCallback, the shared callback, reads dropped events into: only the
 * members that callback calls. Nothing in the app creates one yet.
 */
interface EventStore {
    /** Maps a database cursor to a result. */
    fun interface CursorMapper<T, R> {
        fun apply(cursor: T): R
    }

    /** Records [count] events of [name] that were dropped for [reason]. */
    fun recordDroppedEvent(count: Int, reason: DroppedEvent.Reason, name: String)
}
