/*
 * Extension helpers that classify a Stake by its technical name and wrap it with its match into a
 * CouponItem.
 */
package com.welteza.app.model

import model.LightMatch
import model.Stake

val Stake.isMainStake: IsMainStake
get() {
    // The draw case matches the letter in both Latin and Cyrillic script, in either case; any
    // other name yields NOT.
    return when (name.technicalValue) {
        "X", "x", "Х", "х" -> IsMainStake.DRAW
        "П1", "п1" -> IsMainStake.FIRST
        "П2", "п2" -> IsMainStake.SECOND
        else -> IsMainStake.NOT
    }
}

fun Stake.toCouponItem(match: LightMatch): CouponItem {
    return CouponItem(
        id = apid,
        stake = this,
        constraints = Defaults.couponItemConstraints,
        match = match,
        allowForExtra = coefficient.value >= Express.MIN_COEFFICIENT_FOR_EXTRA,
    )
}
