/*
 * Serializable match state: time, an optional score pair, a comment and the ball owner.
 */
package model

import java.io.Serializable

data class MatchInfo(
    val time: String,
    val score: Pair<String, String>?,
    val comment: String,
    val ballOwner: BallOwner,
) : Serializable
