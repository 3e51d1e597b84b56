/*
 * Registers a user with an SMS code and returns the session id from the response.
 */
package api.impl

import app.api.request.RegistrationRequest
import app.obvabex.requireData
import app.network.parsing.requireNotBlank

internal class RegisterSmsContinuation(private val outer: SmsAuthApiImpl) : suspend (RegistrationRequest, String) -> String {
    override suspend fun invoke(p1: RegistrationRequest, p2: String): String {
        // The response must pass requireData, and userSsid must then pass requireNotBlank under
        // the "user_ssid" label.
        return outer.run { smsAuthRetrofitApi.registerByCode(p1, p2).requireData().userSsid }.requireNotBlank("user_ssid")
    }
}
