/*
 * Gson-mapped response holding a log string and pattern entries, where every field is nullable and
 * defaults to null.
 */
package app.response

import com.google.gson.annotations.SerializedName

class LogResponse {
    @SerializedName("log")
    val log: String? = null

    @SerializedName("data")
    val data: List<PatternEntry>? = null

    class PatternEntry {
        @SerializedName("pattern")
        val pattern: String? = null
    }
}
