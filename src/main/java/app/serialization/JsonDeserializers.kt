package app.serialization

import android.util.JsonReader

/** The JSON readers of the app's stored objects. */
object JsonDeserializers {
    /** Reads one object from [reader]. */
    fun interface JsonDeserializer {
        fun deserialize(reader: JsonReader): Any
    }
}
