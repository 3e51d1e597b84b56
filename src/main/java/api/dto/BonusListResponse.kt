/*
 * Gson model for a paged bonus response that can carry two differently shaped lists, list of
 * BonusListItem and bonuses of BonusEntry, plus a page count in pages.
 */
package api.dto

import com.google.gson.annotations.SerializedName
import java.util.LinkedList

class BonusListResponse {
    @SerializedName("list")
    val list: LinkedList<BonusListItem>? = null

    @SerializedName("bonuses")
    val bonuses: LinkedList<BonusEntry>? = null

    @SerializedName("pages")
    val pages: Int? = null

    /**
     * Short record with timestamp, name and sum, all kept as raw strings.
     */
    class BonusEntry {
        @SerializedName("timestamp")
        val timestamp: String? = null

        @SerializedName("name")
        val name: String? = null

        @SerializedName("sum")
        val sum: String? = null

    }

    /**
     * Detailed row whose numeric-looking fields such as sum and is_back stay strings, so any
     * parsing happens in the caller.
     */
    class BonusListItem {
        @SerializedName("id")
        val id: String? = null

        @SerializedName("data")
        val data: String? = null

        @SerializedName("status")
        val status: String? = null

        @SerializedName("descr")
        val descr: String? = null

        @SerializedName("sum")
        val sum: String? = null

        @SerializedName("type2")
        val type2: String? = null

        @SerializedName("info")
        val info: String? = null

        @SerializedName("info2")
        val info2: String? = null

        @SerializedName("is_back")
        val isBack: String? = null

        /**
         * The JSON key L2L is case-sensitive and maps to the lowercase property l2l.
         */
        @SerializedName("L2L")
        val l2l: String? = null

    }

}
