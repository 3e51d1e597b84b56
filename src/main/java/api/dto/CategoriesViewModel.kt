/*
 * Maps one list row for a match: cell texts, sport and category marks, the last result with team
 * names, and the row's market outcomes. Gson writes every field, including those behind private
 * setters, and leaves missing keys null. The integer-typed keys order, id and b accept numbers or
 * numeric strings, and any other text makes the parse fail.
 */
package api.dto

import com.google.gson.annotations.SerializedName
import java.util.LinkedList

/**
 * Gson-mapped row. "id" and "b" are Long here, while MatchDetails reads the same keys as String, so
 * values need converting to pass between the two.
 */
class MatchCard {

    @SerializedName("c1")
    var cellOne: String? = null
        private set

    @SerializedName("c2")
    var cellTwo: String? = null
        private set

    @SerializedName("rid")
    var resultId: String? = null
        private set

    /**
     * lr is a nested object, so if it is omitted or sent as null, lastResult is null and the team
     * names must be null-checked.
     */
    @SerializedName("lr")
    var lastResult: TeamNames? = null
        private set

    @SerializedName("specVal")
    var specialValue: String? = null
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

    @SerializedName("img_mt")
    var imageMt: String? = null
        private set

    /**
     * Held as a LinkedList in JSON array order; an empty array gives an empty list and a missing
     * key gives null.
     */
    @SerializedName("it")
    var items: LinkedList<MarketOutcome>? = null
        private set

    @SerializedName("t")
    var type: String? = null
        private set

    /**
     * order is Int here, so sorting rows by it is numeric and 9 comes before 10.
     */
    @SerializedName("order")
    var order: Int? = null
        private set

    @SerializedName("id")
    var recordId: Long? = null
        private set

    @SerializedName("ci")
    var categoryId: String? = null
        private set

    @SerializedName("sid")
    var sportId: String? = null
        private set

    @SerializedName("status")
    var status: String? = null
        private set

    @SerializedName("sm")
    var sportMark: String? = null
        private set

    @SerializedName("cm")
    var categoryMark: String? = null
        private set

    @SerializedName("ms")
    var matchState: String? = null
        private set

    @SerializedName("n")
    var name: String? = null
        private set

    @SerializedName("b")
    var baseId: Long? = null
        private set

    /**
     * Holds the two team names of the last result under the keys cN1 and cN2, the same keys that
     * MatchSummary reads.
     */
    class TeamNames {

        @SerializedName("t")
        var type: String? = null
            private set

        @SerializedName("cN1")
        var team1: String? = null
            private set

        @SerializedName("cN2")
        var team2: String? = null
            private set
    }

    class MarketOutcome {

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
         * Kept as text, so any numeric use needs a parse first.
         */
        @SerializedName("p")
        var payoutPercent: String? = null
            private set

        @SerializedName("sh")
        var shortCode: String? = null
            private set
    }
}
