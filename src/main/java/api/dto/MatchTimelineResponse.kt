/*
 * Gson model for a match timeline: a list of TimelineEvent plus the home and away Competitor. Each
 * event may carry a Score, a list of Player entries and timing strings, all nullable.
 */
package api.dto

import com.google.gson.annotations.SerializedName

class MatchTimelineResponse {
    @SerializedName("timeline")
    val timeline: List<TimelineEvent>? = null

    @SerializedName("competitorHome")
    val competitorHome: Competitor? = null

    @SerializedName("competitorAway")
    val competitorAway: Competitor? = null

    class Competitor {
        @SerializedName("id")
        val id: String? = null

        @SerializedName("name")
        val name: String? = null

    }

    class Player {
        @SerializedName("id")
        val id: String? = null

        @SerializedName("name")
        val name: String? = null

        @SerializedName("type")
        val type: String? = null

    }

    /**
     * Home and away scores stay strings, so arithmetic on them needs parsing first.
     */
    class Score {
        @SerializedName("home")
        val home: String? = null

        @SerializedName("away")
        val away: String? = null

    }

    class TimelineEvent {
        @SerializedName("id")
        val id: String? = null

        @SerializedName("type")
        val type: String? = null

        @SerializedName("score")
        val score: Score? = null

        @SerializedName("players")
        val players: List<Player>? = null

        /**
         * Here the competitor is a plain string, not a Competitor object like competitorHome and
         * competitorAway.
         */
        @SerializedName("competitor")
        val competitor: String? = null

        @SerializedName("stoppageTime")
        val stoppageTime: String? = null

        @SerializedName("sportEventTime")
        val sportEventTime: String? = null

    }

}
