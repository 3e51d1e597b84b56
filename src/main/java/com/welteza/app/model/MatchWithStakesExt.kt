/*
 * Applies a user's price trimming through PriceRounder to each stake of one match or a list of
 * matches, and returns copies.
 */
package com.welteza.app.model

import model.MatchWithStakes
import model.UserTrimmingInfo
import app.util.PriceRounder

fun MatchWithStakes.applyTrimmingInfo(info: UserTrimmingInfo?): MatchWithStakes {
    // A null info returns the input unchanged.
    if (info == null) return this

    val newStakes = stakes.map { stake ->
        PriceRounder.applyDiscount(stake, info)
    }

    return copy(stakes = newStakes)
}

fun List<MatchWithStakes>.applyTrimmingInfo(info: UserTrimmingInfo?): List<MatchWithStakes> {
    if (info == null) return this

    return map { it.applyTrimmingInfo(info) }
}
