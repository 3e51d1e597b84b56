/*
 * Serializable value pairing a promo code with a count of tries.
 */
package app.model2

import java.io.Serializable

data class FriendlyPromoCode(
    val code: String,
    val tries: Int,
) : Serializable
