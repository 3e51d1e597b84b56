/*
 * Gson request body that pairs a login with a phone number; the platform is sent under the key
 * platforma.
 */
package app.request

import com.google.gson.annotations.SerializedName

class PhoneVerificationRequest(
    @SerializedName("login") val login: String,
    @SerializedName("phone") val phone: String,
    @SerializedName("platforma") val platform: String,
)
