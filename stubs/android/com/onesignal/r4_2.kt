// Stand-in for an obfuscated cursor mapper of the event store (TransportAdapter reads the transport
// contexts with it): each row becomes a list of its column values.
package com.onesignal

import android.database.Cursor
import app.callbacks6.EventStore

class r4_2 : EventStore.CursorMapper<Cursor, Any?> {
    override fun apply(cursor: Cursor): Any? {
        val rows = ArrayList<List<String?>>()
        while (cursor.moveToNext()) {
            rows += (0 until cursor.columnCount).map { cursor.getString(it) }
        }
        return rows
    }
}
