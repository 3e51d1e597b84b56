/*
 * Holds the coupon items together with its system, express and ordinar parts.
 */
package com.welteza.app.model

import java.io.Serializable

data class Coupon(
    val items: List<CouponItem>,
    val system: System2,
    val express: Express,
    val ordinar: Ordinar,
) : Serializable
