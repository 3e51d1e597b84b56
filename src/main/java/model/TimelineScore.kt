/*
 * Holds a serializable home and away score.
 */
package model

import java.io.Serializable

data class TimelineScore(
    val home: String,
    val away: String,
) : Serializable {
    /**
     * Home 2 and away 1 give 2:1; if either side is blank, the key is empty.
     */
    val key: String = if (home.isNotBlank() && away.isNotBlank()) home + ":" + away else ""
}
