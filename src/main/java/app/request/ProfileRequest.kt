/*
 * Gson request body for a user profile. email, phone, balance, deviceUuid and phoneLast4 are
 * nullable, and Gson's default settings leave null fields out of the JSON. The token goes out as
 * fcm_token, the platform as platforma, and appVersion as app_v.
 */
package app.request

import com.google.gson.annotations.SerializedName

class ProfileRequest(
    @SerializedName("type") val type: String,
    @SerializedName("login") val login: String,
    @SerializedName("fcm_token") val token: String,
    @SerializedName("email") val email: String?,
    @SerializedName("phone") val phone: String?,
    @SerializedName("balance") val balance: String?,
    @SerializedName("bundle_id") val bundleId: String,
    @SerializedName("platforma") val platform: String,
    @SerializedName("device_uuid") val deviceUuid: String?,
    @SerializedName("lang_id") val langId: Int,
    @SerializedName("app_v") val appVersion: String,
    @SerializedName("currency_id") val currencyId: Int,
    @SerializedName("phone_last4") val phoneLast4: String?,
)
