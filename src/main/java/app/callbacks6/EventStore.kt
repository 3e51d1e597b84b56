package app.callbacks6

import android.database.Cursor
import app.events.DroppedEvent

/**
 * The event store that the shared callbacks FragmentCallback and TransportAdapter work with: only
 * the members they call. Nothing in the app creates one yet.
 */
interface EventStore {
    /** Maps a database cursor to a result. */
    fun interface CursorMapper<T, R> {
        fun apply(cursor: T): R
    }

    /** Runs a step of the store's work on its database. */
    fun interface Transformer {
        fun apply(input: Any): Any
    }

    /** Records [count] events of [name] that were dropped for [reason]. */
    fun recordDroppedEvent(count: Int, reason: DroppedEvent.Reason, name: String)

    companion object {
        /** Maps the cursor's rows with [mapper], then closes the cursor. */
        fun <T> cursorToList(cursor: Cursor, mapper: CursorMapper<Cursor, T>): T =
            cursor.use { mapper.apply(it) }
    }
}
