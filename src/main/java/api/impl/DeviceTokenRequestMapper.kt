/*
 * Builds the device-token request for a session, pairing it with the owner's base URL and the held
 * device token.
 */
package api.impl

import app.api.request.SessionDeviceTokenRequest

class DeviceTokenRequestMapper(
    private val owner: UserApiImpl,
    private val deviceToken: String
) : (String) -> SessionDeviceTokenRequest {

    override fun invoke(session: String): SessionDeviceTokenRequest {
        return SessionDeviceTokenRequest(session, owner.baseUrl, deviceToken)
    }
}
