package app.api.request

import oc.b_2

/**
 * Unlike most requests here there is no langId; all three values are set once in init.
 */
class SessionDeviceTokenRequest(
    session: String,
    platform: String,
    deviceToken: String
) {
    @field:b_2("session")
    private val session: String
    @field:b_2("platforma")
    private val platform: String
    @field:b_2("device_token")
    private val deviceToken: String

    init {
        this.session = session
        this.platform = platform
        this.deviceToken = deviceToken
    }
}
