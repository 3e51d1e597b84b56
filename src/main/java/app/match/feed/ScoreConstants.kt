/*
 * Holds one shared score value with both teams at zero.
 */
package app.match.feed

import model.Score

object ScoreConstants {
    val ZERO = Score(team1Score = "0", team2Score = "0")
}
