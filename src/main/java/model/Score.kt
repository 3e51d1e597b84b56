package model

import java.io.Serializable

/** A score as the two sides' texts, e.g. "2" and "1". */
data class Score(
    val team1Score: String,
    val team2Score: String,
) : Serializable
