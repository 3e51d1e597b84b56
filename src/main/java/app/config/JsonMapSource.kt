/*
 * Turns the JSON object stored under a key into plain Kotlin maps and lists. getMap does the
 * lookup, and toMap walks nested objects and arrays recursively.
 */
package app.config

import java.util.LinkedHashMap
import org.json.JSONArray
import org.json.JSONObject

class JsonMapSource(
    val jsonObject: JSONObject
) : MapSource {
    override fun getMap(key: String): Map<String, Any?> {
        // getJSONObject throws when the key is missing or its value is not an object, and catching
        // Throwable turns any such failure into an empty map.
        val jsonObject: JSONObject? = try {
            jsonObject.getJSONObject(key)
        } catch (_: Throwable) {
            null
        }
        return jsonObject?.let(Companion::toMap) ?: emptyMap()
    }

    companion object {
        private fun toMap(jsonObject: JSONObject): LinkedHashMap<String, Any?> {
            val value =
                jsonObject.keys()
                    .asSequence()
                    .associateTo(LinkedHashMap<String, Any?>()) { key: Any? ->
                        var obj: Any? = jsonObject[key.toString()]
                        when {
                            obj is JSONArray -> {
                                val array: JSONArray = obj
                                // arrays are converted via an index-keyed object and flattened to its values
                                val indexed = (0 until array.length())
                                    .associate { index -> index.toString() to array.get(index) }
                                // For [1, {"a":2}], the indexed map is {"0":1, "1":{...}}. toMap
                                // converts the nested object, and its values become the list,
                                // ordered as keys() reports them.
                                val listOfMap = toMap(JSONObject(indexed)).values.toList()
                                obj = listOfMap
                            }
                            obj is JSONObject -> { obj = toMap(obj) }
                            // A JSON null placeholder becomes a Kotlin null.
                            obj == JSONObject.NULL -> { obj = null }
                        }
                        key.toString() to obj
                    }
            return value
        }
    }
}
