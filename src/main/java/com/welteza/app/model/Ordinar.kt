/*
 * Serializable holder for a single selected coupon item, which may be null.
 */
package com.welteza.app.model

import java.io.Serializable

data class Ordinar(
    val selected: CouponItem?
) : Serializable
