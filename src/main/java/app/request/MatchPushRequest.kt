/*
 * Gson request body that describes one match, tied to a login and a type string. The team names go
 * out under the short keys c1 and c2. The sport id is an Int, while the match, championship and
 * radar ids are Longs.
 */
package app.request

import com.google.gson.annotations.SerializedName

class MatchPushRequest(
    @SerializedName("type") val type: String,
    @SerializedName("login") val login: String,
    @SerializedName("sport_id") val sportId: Int,
    @SerializedName("match_id") val matchId: Long,
    @SerializedName("champ_id") val champId: Long,
    @SerializedName("push_link") val pushLink: String,
    @SerializedName("starts_at") val startsAt: Long,
    @SerializedName("match_name") val matchName: String,
    @SerializedName("champ_name") val champName: String,
    @SerializedName("sport_name") val sportName: String,
    @SerializedName("c1") val team1Name: String,
    @SerializedName("c2") val team2Name: String,
    @SerializedName("radar_id") val radarId: Long,
)
