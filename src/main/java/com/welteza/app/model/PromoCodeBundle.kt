/*
 * Promo code text, possibly null, paired with whether promo codes are enabled.
 */
package com.welteza.app.model

data class PromoCodeBundle(
    val promoCode: String?,
    val promoCodeIsEnabled: Boolean
)
