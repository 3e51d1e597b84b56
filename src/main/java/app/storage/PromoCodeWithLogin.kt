/*
 * Pairs a promo code with its login, serializable by both kotlinx and Java serialization.
 */
package app.storage

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.welteza.app.storage.impl.PromoCodeWithLogin")
data class PromoCodeWithLogin(
    val login: String,
    val promoCode: String,
) : java.io.Serializable
