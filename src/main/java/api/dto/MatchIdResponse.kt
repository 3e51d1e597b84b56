/*
 * Gson model reading the matchid key as a string, not a number.
 */
package api.dto

import com.google.gson.annotations.SerializedName

class MatchIdResponse {
    @SerializedName("matchid")
    val matchId: String? = null

}
