/*
 * Gson request body reporting one user action: user, device, action type, timestamp and country
 * code.
 */
package app.requests

import com.google.gson.annotations.SerializedName

/**
 * Property names differ from the JSON keys; for example, login is sent as userId and countryCode
 * as geo.
 */
class ActionRequest(
    @SerializedName("userId")
    val login: String,

    @SerializedName("deviceId")
    val deviceId: String?,

    @SerializedName("actionType")
    val actionType: String,

    @SerializedName("timestamp")
    val timestamp: Long,

    @SerializedName("geo")
    val countryCode: String,

    @SerializedName("deviceAdditionalProps")
    val deviceAdditionalProps: DeviceInfo?,
)
