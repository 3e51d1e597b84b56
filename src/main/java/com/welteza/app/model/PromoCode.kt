/*
 * Serializable promo code whose displayed value prefers the friendly code and falls back to the
 * original when the friendly code is blank.
 */
package com.welteza.app.model

import java.io.Serializable

data class PromoCode(
    val tries: Int,
    val originalPromoCode: String,
    private val friendlyPromoCode: String
): Serializable {

    /**
     * Editing needs a non-blank friendly code and at least one try, so zero or negative tries lock
     * it.
     */
    val canEdit = friendlyPromoCode.isNotBlank() && tries > 0

    val promoCode = if (friendlyPromoCode.isNotBlank()) friendlyPromoCode else originalPromoCode

}
