/*
 * Device OS version and model, nested as deviceAdditionalProps in the event request bodies.
 */
package app.requests

import com.google.gson.annotations.SerializedName

class DeviceInfo(
    @SerializedName("osVersion")
    val osVersion: String,

    @SerializedName("deviceModel")
    val deviceModel: String,
)
