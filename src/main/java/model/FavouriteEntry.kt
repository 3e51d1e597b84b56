/*
 * Pairs a sport id with a match id, compared by both.
 */
package model

import java.io.Serializable

data class FavouriteEntry(
        val sportId: Int,
        val matchId: Long
) : Serializable
