/*
 * Gson request body holding a language id and the friendly promo code, under the key code.
 */
package app.request

import com.google.gson.annotations.SerializedName

class FriendlyPromoRequest(
    @SerializedName("lang_id") val langId: Int,
    @SerializedName("code") val friendlyPromoCode: String,
)
