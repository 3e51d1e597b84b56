/*
 * Gson model for a list of levels that extends ApiResponse; each level carries its name, id,
 * nominal, bet-amount bounds, free-bet amount and cashback figures.
 */
package cashback

import com.google.gson.annotations.SerializedName
import api.response2.ApiResponse

class LevelsResponse : ApiResponse() {
    @SerializedName("levels")
    val levels: List<Level>? = null

    class Level {
        @SerializedName("name")
        val name: String? = null

        @SerializedName("id")
        val id: String? = null

        @SerializedName("nominal")
        val nominal: String? = null

        /**
         * The bounds arrive as nullable strings, so a range check must parse them and handle null
         * first.
         */
        @SerializedName("endBetsAmount")
        val endBetsAmount: String? = null

        @SerializedName("freeBetAmount")
        val freeBetAmount: String? = null

        @SerializedName("cashBack")
        val cashBack: String? = null

        @SerializedName("startBetsAmount")
        val startBetsAmount: String? = null

        @SerializedName("cashBackMax")
        val cashBackMax: String? = null
    }
}
