/*
 * Gson request body with a login, a language id, and a promo code sent under the key code.
 */
package app.request

import com.google.gson.annotations.SerializedName

class PromoCodeRequest(
    @SerializedName("login") val login: String,
    @SerializedName("lang_id") val langId: Int,
    @SerializedName("code") val promoCode: String,
)
