package api.dto

import com.google.gson.annotations.SerializedName

/**
 * A match's status from /api/match_status/: its sport, its id and whether it is live, line or a
 * result. Every value comes as text and may be absent (ScoreMapper makes a MatchTypeWrapper).
 */
class RawScore {
    @SerializedName("spid")
    val matchCount: String? = null

    @SerializedName("matchid")
    val rateDifference: String? = null

    @SerializedName("type")
    val viewMode: String? = null
}
