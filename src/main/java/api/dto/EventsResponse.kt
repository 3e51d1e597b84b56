/*
 * Gson model for a three-level tree of events: the top object holds sport and competition info,
 * its it array holds EventItem entries, and each EventItem's own it array holds EventSubItem
 * entries. The same short keys such as id, n and ccc recur at different levels with different
 * property names or types, so a key mapping in one class says nothing about another.
 */
package api.dto

import com.google.gson.annotations.SerializedName
import java.util.LinkedList

class EventsResponse {
    @SerializedName("rid")
    val rid: String? = null

    @SerializedName("id")
    val id: String? = null

    @SerializedName("sn")
    val shortName: String? = null

    @SerializedName("n")
    val name: String? = null

    @SerializedName("sid")
    val sportId: Int? = null

    @SerializedName("com")
    val competition: String? = null

    @SerializedName("ccc")
    val countryCode: String? = null

    /**
     * Key it is reused at two levels; here it yields EventItem, while inside EventItem it yields
     * EventSubItem.
     */
    @SerializedName("it")
    val items: LinkedList<EventItem>? = null

    /**
     * EventItem id is a Long while the top-level and sub-item ids are strings, so ids from
     * different levels cannot be compared without conversion.
     */
    class EventItem {
        @SerializedName("id")
        val id: Long? = null

        @SerializedName("sc")
        val score: String? = null

        @SerializedName("cc")
        val competitionCode: String? = null

        @SerializedName("matchcom")
        val matchComment: String? = null

        @SerializedName("scd")
        val scoreDetails: String? = null

        /**
         * ccc is mapped to countryName here but to countryCode in the outer class.
         */
        @SerializedName("ccc")
        val countryName: String? = null

        @SerializedName("n")
        val name: String? = null

        @SerializedName("b")
        val bet: String? = null

        @SerializedName("br")
        val bonusRate: Long? = null

        @SerializedName("ms")
        val marketStatus: String? = null

        @SerializedName("t")
        val time: String? = null

        @SerializedName("c1")
        val competitor1: String? = null

        @SerializedName("c2")
        val competitor2: String? = null

        @SerializedName("it")
        val subItems: LinkedList<EventSubItem>? = null

        @SerializedName("specVal")
        val specValue: String? = null

        @SerializedName("img_mt")
        val imageMt: String? = null

    }

    class EventSubItem {
        @SerializedName("apid")
        val apid: String? = null

        @SerializedName("v")
        val version: String? = null

        @SerializedName("n")
        val name: String? = null

        @SerializedName("id")
        val id: String? = null

        @SerializedName("ma")
        val marketAlias: String? = null

        @SerializedName("i")
        val icon: String? = null

        @SerializedName("mg_id")
        val marketGroupId: String? = null

        @SerializedName("sh")
        val shortName: String? = null

        @SerializedName("p")
        val price: String? = null

    }

}
