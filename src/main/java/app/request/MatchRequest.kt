/*
 * Gson request body that pairs a login with a match id, sent here as a string.
 */
package app.request

import com.google.gson.annotations.SerializedName

class MatchRequest(
    @SerializedName("login") val login: String,
    @SerializedName("match_id") val matchId: String,
)
