/*
 * Describes one match as Gson fills it from JSON: sport, category and country codes at the top, a
 * list of market groups that each hold outcomes, and an optional statistic block with a base match
 * and linked events. Gson sets the backing fields directly, so the private setters stop only
 * Kotlin callers, and after parsing the objects are read-only to the rest of the program. A key
 * that is missing from the JSON, or sent as null, leaves its property null, and JSON keys with no
 * matching annotation are skipped.
 */
package api.dto

import com.google.gson.annotations.SerializedName
import java.util.LinkedList

/**
 * Gson-mapped state. Unlike MatchCard, "id" and "b" are String here. Gson's string
 * adapter also accepts a JSON number and keeps its text.
 */
class MatchDetails {

    @SerializedName("sn")
    var sportName: String? = null
        private set

    @SerializedName("cn")
    var categoryName: String? = null
        private set

    @SerializedName("sc")
    var sportCode: String? = null
        private set

    @SerializedName("cc")
    var countryCode: String? = null
        private set

    @SerializedName("ccc")
    var countryCodeFull: String? = null
        private set

    @SerializedName("mc")
    var marketCode: String? = null
        private set

    @SerializedName("scd")
    var sportCodeDetail: String? = null
        private set

    @SerializedName("sport_id")
    var sportId: String? = null
        private set

    @SerializedName("champid")
    var champId: String? = null
        private set

    @SerializedName("img_mt")
    var imageMt: String? = null
        private set

    /**
     * The declared type is LinkedList, so Gson builds a LinkedList in the order of the JSON array;
     * an empty array gives an empty list, while a missing key gives null.
     */
    @SerializedName("it")
    var items: LinkedList<MarketGroup>? = null
        private set

    @SerializedName("n")
    var name: String? = null
        private set

    @SerializedName("ms")
    var matchState: String? = null
        private set

    @SerializedName("t")
    var type: String? = null
        private set

    @SerializedName("id")
    var id: String? = null
        private set

    @SerializedName("bl")
    var blockId: String? = null
        private set

    @SerializedName("b")
    var baseId: String? = null
        private set

    @SerializedName("c1")
    var cellOne: String? = null
        private set

    @SerializedName("c2")
    var cellTwo: String? = null
        private set

    @SerializedName("ball")
    var ball: String? = null
        private set

    @SerializedName("specVal")
    var specialValue: String? = null
        private set

    @SerializedName("statistic")
    var statistic: Statistic? = null
        private set

    /**
     * Groups outcomes under one market, and items keeps the order of the "i" array.
     */
    class MarketGroup {

        @SerializedName("i")
        var items: LinkedList<Outcome>? = null
            private set

        @SerializedName("n")
        var name: String? = null
            private set

        @SerializedName("id")
        var id: String? = null
            private set

        /**
         * The count is kept as text, so counting or comparing it needs a parse first; null means
         * the key was absent.
         */
        @SerializedName("ec")
        var eventCount: String? = null
            private set
    }

    /**
     * One outcome inside a MarketGroup. Here "i" is a text field, while in MarketGroup the same
     * key holds the outcome list, so what "i" means depends on how deeply it is nested.
     */
    class Outcome {

        @SerializedName("n")
        var name: String? = null
            private set

        @SerializedName("p")
        var payout: String? = null
            private set

        @SerializedName("v")
        var value: String? = null
            private set

        @SerializedName("i")
        var index: String? = null
            private set

        @SerializedName("on")
        var outcomeName: String? = null
            private set

        @SerializedName("mg_id")
        var marketGroupId: String? = null
            private set

        @SerializedName("ma")
        var marketAlias: String? = null
            private set

        @SerializedName("id")
        var id: String? = null
            private set

        @SerializedName("apid")
        var apiId: String? = null
            private set
    }

    /**
     * Either part may be null on its own, because Gson reads base_matches and linked_events
     * independently.
     */
    class Statistic {

        @SerializedName("base_matches")
        var baseMatches: MatchInfo? = null
            private set

        /**
         * The declared type is List, so Gson supplies its default ArrayList here rather than the
         * LinkedList used elsewhere in this class.
         */
        @SerializedName("linked_events")
        var linkedEvents: List<LinkedEvent>? = null
            private set
    }

    class MatchInfo {

        /**
         * Unlike the outer id, this one is Long: Gson parses a numeric string such as "42" into
         * 42, but non-numeric text, including an empty string, makes the whole parse fail.
         */
        @SerializedName("id")
        var id: Long? = null
            private set

        @SerializedName("first_team")
        var firstTeam: String? = null
            private set

        @SerializedName("second_team")
        var secondTeam: String? = null
            private set

        @SerializedName("champ")
        var champ: String? = null
            private set

        @SerializedName("result")
        var result: String? = null
            private set

        @SerializedName("comment")
        var comment: String? = null
            private set

        @SerializedName("betradar_id")
        var betradarId: String? = null
            private set

        @SerializedName("mstate")
        var mstate: String? = null
            private set

        @SerializedName("img_mt")
        var imageMt: String? = null
            private set
    }

    /**
     * order is text here, unlike the Int order in MatchCard. Sorting it needs a numeric
     * parse, or "10" sorts before "9".
     */
    class LinkedEvent {

        @SerializedName("event_type_id")
        var eventTypeId: String? = null
            private set

        @SerializedName("match_id")
        var matchId: String? = null
            private set

        @SerializedName("name")
        var name: String? = null
            private set

        @SerializedName("order")
        var order: String? = null
            private set
    }
}
