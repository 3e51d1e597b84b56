package app.push2

import com.google.gson.annotations.SerializedName

/**
 * Each property has a SerializedName key; platform's key is spelled "platforma".
 */
class PushRegistrationRequest(
    @SerializedName("platforma")
    private val platform: String,
    @SerializedName("lang_id")
    private val langId: Int,
    @SerializedName("device_token")
    private val deviceToken: String,
)
