/*
 * Gson request body in which deviceId is sent under the JSON key fingerprint, alongside the
 * platform.
 */
package app.request

import com.google.gson.annotations.SerializedName

class DeviceRequest(
    @SerializedName("fingerprint") val deviceId: String,
    @SerializedName("platform") val platform: String,
)
