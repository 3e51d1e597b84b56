/*
 * Gson model for search results: rs holds SearchResult entries, and the h key appears both on the
 * outer object and on each entry, mapped to hCode in both places.
 */
package api.dto

import com.google.gson.annotations.SerializedName
import java.util.LinkedList

class SearchResponse {
    @SerializedName("rs")
    val rs: LinkedList<SearchResult>? = null

    @SerializedName("h")
    val hCode: String? = null

    class MainTitle {
        @SerializedName("main")
        val main: String? = null

    }

    class SearchResult {
        @SerializedName("timestamp")
        val timestamp: String? = null

        /**
         * The it key is an object with a main string, read into MainTitle.
         */
        @SerializedName("it")
        val it: MainTitle? = null

        @SerializedName("id")
        val id: Long? = null

        @SerializedName("h")
        val hCode: String? = null

        @SerializedName("c1")
        val c1: String? = null

        @SerializedName("c2")
        val c2: String? = null

    }

}
