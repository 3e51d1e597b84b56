package model

import java.io.Serializable

/** A score as the two sides' texts, e.g. "2" and "1". */
data class Score(
    val team1Score: String,
    val team2Score: String,
) : Serializable {
    /** The score as the timeline shows it, e.g. "2:1". */
    val value: String get() = "$team1Score:$team2Score"
}
