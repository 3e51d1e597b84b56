/*
 * Gson model for a search list; each SearchEntry maps the short keys t, mid, c, s, m, dl and ut
 * onto named properties.
 */
package api.dto

import com.google.gson.annotations.SerializedName
import java.util.LinkedList

class SearchListResponse {
    @SerializedName("search")
    val search: LinkedList<SearchEntry>? = null

    class SearchEntry {
        @SerializedName("t")
        val title: String? = null

        @SerializedName("mid")
        val matchId: Long? = null

        @SerializedName("c")
        val category: String? = null

        /**
         * sport_id yields a numeric sportId while s yields the sport as a string, so both forms
         * can be present on one entry.
         */
        @SerializedName("sport_id")
        val sportId: Int? = null

        @SerializedName("s")
        val sport: String? = null

        @SerializedName("m")
        val market: String? = null

        @SerializedName("dl")
        val deepLink: String? = null

        @SerializedName("ut")
        val updateTime: String? = null

    }

}
