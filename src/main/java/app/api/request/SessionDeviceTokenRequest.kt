/*
 * Sends a session, a platform and a device token as a JSON body. All three come in as plain
 * constructor parameters and are stored in annotated fields.
 */
package app.api.request

import com.google.gson.annotations.SerializedName

class SessionDeviceTokenRequest(
    session: String,
    platform: String,
    deviceToken: String
) {
    @field:SerializedName("session")
    private val session: String
    @field:SerializedName("platforma")
    private val platform: String
    @field:SerializedName("device_token")
    private val deviceToken: String

    /**
     * Copies each parameter into its annotated field, so Gson writes them as session, platforma
     * and device_token.
     */
    init {
        this.session = session
        this.platform = platform
        this.deviceToken = deviceToken
    }
}
