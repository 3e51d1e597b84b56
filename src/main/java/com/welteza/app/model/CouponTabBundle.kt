/*
 * Bundles a coupon type with a TotalOrHandicapChanging value as one serializable object.
 */
package com.welteza.app.model

import java.io.Serializable

data class CouponTabBundle(
    val couponType: CouponType,
    val totalOrHandicapChanging: TotalOrHandicapChanging
) : Serializable
