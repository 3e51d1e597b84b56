/*
 * Gson request body for a phone-based profile call, with optional app id, message id and Google or
 * Huawei hash tokens; with Gson's default settings a null field is left out of the JSON. The me
 * key is always sent as android.
 */
package app.api.request

import com.google.gson.annotations.SerializedName

class PhoneProfileRequest(
    phone: String,
    @SerializedName("h_app_id")
    private val appId: String?,
    @SerializedName("platforma")
    private val platform: String,
    @SerializedName("message_id")
    private val messageId: String?,
    @SerializedName("lang_id")
    private val langId: Int,
    @SerializedName("g_hash_token")
    private val googleHashToken: String?,
    @SerializedName("h_hash_token")
    private val huaweiHashToken: String?
) {

    @SerializedName("me")
    private val me = "android"

    /**
     * The phone parameter is not a property, so this body field stores it and gives it its JSON
     * key.
     */
    @SerializedName("phone")
    private val phone = phone
}
