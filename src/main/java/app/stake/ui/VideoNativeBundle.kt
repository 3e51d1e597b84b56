/*
 * Carries the title, live flag, sport id and video result for the native video screen as one
 * Serializable value.
 */
package app.stake.ui

import java.io.Serializable
import app.match2.MatchResult2

data class VideoNativeBundle(
    val title: String,
    val isLive: Boolean,
    val sportId: Int,
    val matchVideoInfo: MatchResult2.Success,
) : Serializable {

    override fun toString(): String =
        "InnerHeaderTabVideoNativeBundle(title=$title, isLive=$isLive, sportId=$sportId, matchVideoInfo=$matchVideoInfo)"
}
