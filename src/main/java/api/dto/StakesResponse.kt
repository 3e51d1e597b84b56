/*
 * Gson model for a stake list read into a LinkedHashMap keyed by string, which keeps the entries
 * in JSON order, plus a max_bet_for_express limit kept as a string. Each StakeItem mixes numeric
 * and string fields for related data.
 */
package api.dto

import com.google.gson.annotations.SerializedName
import java.util.LinkedHashMap

class StakesResponse {
    @SerializedName("stakes_list")
    val stakesList: LinkedHashMap<String, StakeItem>? = null

    @SerializedName("max_bet_for_express")
    val maxBetForExpress: String? = null

    class StakeItem {
        @SerializedName("bb")
        val bb: String? = null

        @SerializedName("spid")
        val sportId: Int? = null

        @SerializedName("value")
        val value: String? = null

        @SerializedName("id")
        val id: String? = null

        @SerializedName("deleted")
        val deleted: String? = null

        @SerializedName("matchid")
        val matchId: Long? = null

        @SerializedName("champid")
        val champId: String? = null

        /**
         * new_max_bet is read as a Float while max_bet_for_express and value stay strings.
         */
        @SerializedName("new_max_bet")
        val newMaxBet: Float? = null

        @SerializedName("event_name")
        val eventName: String? = null

        @SerializedName("matchname")
        val matchName: String? = null

        @SerializedName("champname")
        val champName: String? = null

        @SerializedName("sportname")
        val sportName: String? = null

        @SerializedName("market_data")
        val marketData: String? = null

        @SerializedName("specValOrdinar")
        val specValueOrdinary: String? = null

        /**
         * dep is typed Any, so Gson picks the runtime type from the JSON: a map, list, string,
         * Double or Boolean.
         */
        @SerializedName("dep")
        val dep: Any? = null

        @SerializedName("mtype")
        val marketType: String? = null

        @SerializedName("matchstartdate")
        val matchStartDate: String? = null

    }

}
