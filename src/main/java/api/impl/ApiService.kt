/*
 * Registers the device's push token with the backend through BaseApiImpl's unauthenticated request
 * path. setToken builds a DeviceRegistrationRequest in a first lambda, then a second lambda sends
 * it, together with the transformed session id, through the token Retrofit API.
 */
package api.impl

import error401handler.api.Error401Handler
import api3.BaseApiV1Config
import api3.Labeled
import app.api.request.DeviceRegistrationRequest
import app.httpdata.HttpDataStorage
import api.TokenApi

class ApiService(
    config: BaseApiV1Config,
    provider: Labeled,
    error401Handler: Error401Handler,
    httpDataStorage: HttpDataStorage,
    private val tokenRetrofitApi: TokenApi
) : BaseApiImpl(httpDataStorage, config, provider, error401Handler) {

    /**
     * Suspends until the send finishes; the value returned by tokenRetrofitApi.setToken is not
     * passed back, since this function returns Unit.
     */
    suspend fun setToken(
        login: String,
        mobile: String,
        gcmToken: String,
        language: String,
        osVersion: String,
        firebaseToken: String
    ) {
        // makeRequestNotAuth supplies the transformed session id to the sending lambda, so no
        // authenticated session is needed for this call.
        makeRequestNotAuth({
            // bundleId, appVersion and operationSystem are fixed constants; every other field
            // comes from the parameters or from this client's baseUrl and provider code.
            DeviceRegistrationRequest(
                token = login,
                login = mobile,
                bundleId = "com.example.app",
                fcmToken = login,
                platform = baseUrl,
                osVersion = gcmToken,
                langId = getProviderCode(),
                appVersion = "105.4",
                phoneModel = osVersion,
                operationSystem = "Android",
                androidInstallId = language,
                phoneManufacturer = firebaseToken,
            )
        }) { request, transformedSessionId ->
            tokenRetrofitApi.setToken(request, transformedSessionId)
        }
    }
}
