/*
 * Bundles three unrelated adapters with static lookups keyed by a network data policy code. apply
 * reads the distinct transport contexts that have at least one event from a database and converts
 * the rows with EventStore.cursorToList. deserialize reads a JSON object into FileContents, and
 * onConfigureTab fills history tabs from HistoryPages. The companion functions accept only the
 * codes 1 to 3.
 */
package transport

import android.database.sqlite.SQLiteDatabase
import android.util.Base64
import android.util.JsonReader
import app.callbacks6.EventStore
import app.callbacks6.EventStore.Transformer
import app.files.FileContents
import app.serialization.JsonDeserializers.JsonDeserializer
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.welteza.app.ui.historyFlow.HistoryPages
import com.onesignal.r4_2
import java.io.IOException

class TransportAdapter : Transformer, JsonDeserializer, TabLayoutMediator.TabConfigurationStrategy {

    companion object {

        @JvmStatic
        fun toMaxBytes(networkDataPolicy: Int): Int {
            return when (networkDataPolicy) {
                1 -> 96
                2 -> 512
                3 -> -1
                else -> throw NullPointerException()
            }
        }

        @JvmStatic
        fun toMaxBlockSize(networkDataPolicy: Int): Int {
            return when (networkDataPolicy) {
                1 -> 96
                2 -> 384
                3 -> -1
                else -> throw NullPointerException()
            }
        }

        @JvmStatic
        fun toNetworkType(networkDataPolicy: Int): Int {
            return when (networkDataPolicy) {
                1 -> 3
                2 -> 1
                3 -> 2
                else -> throw NullPointerException()
            }
        }
    }

    override fun apply(input: Any): Any {
        // Input must be a SQLiteDatabase, otherwise the cast throws ClassCastException.
        val database = input as SQLiteDatabase
        // DISTINCT collapses a context referenced by many events into a single row.
        val cursor = database.rawQuery(
            "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
            emptyArray<String>()
        )
        return EventStore.cursorToList(cursor, r4_2()) as List<*>
    }

    @Throws(IOException::class)
    override fun deserialize(reader: JsonReader): Any {
        var filename: String? = null
        var contents: ByteArray? = null
        reader.beginObject()
        // Unknown keys are skipped, and a repeated key keeps its last value.
        while (reader.hasNext()) {
            val name = reader.nextName()
            // Contents must be Base64 without line breaks, and invalid input makes Base64.decode
            // throw IllegalArgumentException.
            when (name) {
                "filename" -> filename = reader.nextString() ?: throw NullPointerException("Null filename")
                "contents" -> contents = Base64.decode(reader.nextString(), Base64.NO_WRAP)
                    ?: throw NullPointerException("Null contents")
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        // Absent fields are collected into one message, so when both are absent the error reads
        // "Missing required properties: filename contents".
        var missing = if (filename == null) " filename" else ""
        if (contents == null) {
            missing += " contents"
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$missing")
        }
        return FileContents(filename, contents)
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // A position past the known pages leaves the tab without an icon or title instead of
        // throwing.
        val tabPage = HistoryPages.pages.getOrNull(position)
        tabPage?.let {
            // throws when the tab has no parent TabLayout, then refreshes the tab views
            tab.setIcon(tabPage.iconResId)
            tab.setText(tabPage.descriptionResId)
        }
    }
}
