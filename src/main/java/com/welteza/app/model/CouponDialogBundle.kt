/*
 * Serializable input bundle; default has no source screen, the EXPRESS coupon type and
 * TotalOrHandicapChanging.HasNotChanges.
 */
package com.welteza.app.model

import java.io.Serializable

data class CouponDialogBundle(
    val fromScreen: Screen?,
    val initialCouponType: CouponType,
    val totalOrHandicapChanging: TotalOrHandicapChanging,
) : Serializable {
    companion object {
        val default = CouponDialogBundle(null, CouponType.EXPRESS, TotalOrHandicapChanging.HasNotChanges)
    }
}
