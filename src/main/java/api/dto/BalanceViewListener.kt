/*
 * Maps a sport-group reply: each group names its sport and category and holds a list of events,
 * and each event holds its markets. Gson fills every field by reflection, Kotlin callers can only
 * read the fields, and keys that are missing or null stay null.
 */
package api.dto

import com.google.gson.annotations.SerializedName
import java.util.LinkedList

class SportGroup {

    @SerializedName("it")
    var items: LinkedList<SportEvent>? = null
        private set

    @SerializedName("sn")
    var sportName: String? = null
        private set

    @SerializedName("cn")
    var categoryName: String? = null
        private set

    @SerializedName("id")
    var id: String? = null
        private set

    /**
     * sportId is Int here, so a JSON number or numeric string parses, while a fractional or
     * non-numeric value makes Gson's whole parse fail.
     */
    @SerializedName("sid")
    var sportId: Int? = null
        private set

    /**
     * Same keys as MatchCard.MarketOutcome but a separate type. Changing one does not
     * change the other.
     */
    class EventMarket {

        @SerializedName("v")
        var value: String? = null
            private set

        @SerializedName("apid")
        var apiId: String? = null
            private set

        @SerializedName("n")
        var name: String? = null
            private set

        @SerializedName("id")
        var id: String? = null
            private set

        @SerializedName("ma")
        var marketAlias: String? = null
            private set

        @SerializedName("i")
        var index: String? = null
            private set

        @SerializedName("mg_id")
        var marketGroupId: String? = null
            private set

        /**
         * Kept as text, so a value such as "85.5" needs parsing before any arithmetic; it is null
         * when the key is absent.
         */
        @SerializedName("p")
        var payoutPercent: String? = null
            private set

        @SerializedName("sh")
        var shortCode: String? = null
            private set
    }

    /**
     * The ids of an event are Long, unlike the String ids in MatchDetails, so an "id" of 123 reads
     * as 123L here but as "123" there.
     */
    class SportEvent {

        /**
         * Keeps the order of the "it" array, so index 0 is the first market in the reply.
         */
        @SerializedName("it")
        var items: LinkedList<EventMarket>? = null
            private set

        @SerializedName("specVal")
        var specialValue: String? = null
            private set

        @SerializedName("rid")
        var resultId: String? = null
            private set

        @SerializedName("c1")
        var cellOne: String? = null
            private set

        @SerializedName("c2")
        var cellTwo: String? = null
            private set

        @SerializedName("sc")
        var sportCode: String? = null
            private set

        @SerializedName("cc")
        var countryCode: String? = null
            private set

        @SerializedName("mc")
        var marketCode: String? = null
            private set

        @SerializedName("scd")
        var sportCodeDetail: String? = null
            private set

        @SerializedName("ccc")
        var countryCodeFull: String? = null
            private set

        @SerializedName("n")
        var name: String? = null
            private set

        @SerializedName("t")
        var type: String? = null
            private set

        @SerializedName("id")
        var eventId: Long? = null
            private set

        @SerializedName("ms")
        var matchState: String? = null
            private set

        @SerializedName("b")
        var baseId: Long? = null
            private set

        /**
         * stat_base_match is read on its own, so it may be null even when baseId is set, and the
         * reverse.
         */
        @SerializedName("stat_base_match")
        var statBaseMatch: Long? = null
            private set

        @SerializedName("img_mt")
        var imageMt: String? = null
            private set
    }
}
