/*
 * A coupon entry that pairs a stake with its match and constraints.
 */
package com.welteza.app.model

import model.LightMatch
import model.Stake

import java.io.Serializable

data class CouponItem(
    val id: String,
    val stake: Stake,
    val match: LightMatch,
    val constraints: CouponItemConstraints,
    val allowForExtra: Boolean,
) : Serializable {
    /**
     * True when either the multi or the ordinar constraint is LOCAL.
     */
    val isLocal = constraints.forMulti == CouponItemConstraints.ForMulti.LOCAL ||
        constraints.forOrdinar == CouponItemConstraints.ForOrdinar.LOCAL
}
