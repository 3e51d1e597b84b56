/*
 * Maps a short match summary: date and time as separate texts, team names, category and sport
 * name. Gson fills every field by reflection.
 */
package api.dto

import com.google.gson.annotations.SerializedName

class MatchSummary {

    @SerializedName("dt")
    var date: String? = null
        private set

    @SerializedName("tm")
    var time: String? = null
        private set

    /**
     * matchId and sportId are private with no accessor, so only code inside this class could read
     * them.
     */
    @SerializedName("match_id")
    private var matchId: Long? = null

    @SerializedName("t")
    var type: String? = null
        private set

    @SerializedName("sport_id")
    private var sportId: String? = null

    @SerializedName("m")
    var matchMark: String? = null
        private set

    @SerializedName("cN1")
    var team1: String? = null
        private set

    @SerializedName("cN2")
    var team2: String? = null
        private set

    @SerializedName("c")
    var category: String? = null
        private set

    @SerializedName("sport_name")
    var sportName: String? = null
        private set

    @SerializedName("matchname")
    var matchName: String? = null
        private set
}
