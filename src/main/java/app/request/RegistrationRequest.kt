/*
 * Gson request body for registration. lastname is nullable, so by default it is left out when
 * null, and originalPromoCode is sent under the key code.
 */
package app.request

import com.google.gson.annotations.SerializedName

class RegistrationRequest(
    @SerializedName("lang_id") val langId: Int,
    @SerializedName("name") val name: String,
    @SerializedName("login") val login: String,
    @SerializedName("lastname") val lastname: String?,
    @SerializedName("code") val originalPromoCode: String,
)
