package api.impl

import error401handler.api.Error401Handler
import api3.BaseApiV1Config
import apicore.UserInfoProvider
import apirequests.SetTokenRequest
import app.httpdata.HttpDataStorage
import api.TokenApi

class ApiService(
    config: BaseApiV1Config,
    provider: UserInfoProvider,
    error401Handler: Error401Handler,
    httpDataStorage: HttpDataStorage,
    private val tokenRetrofitApi: TokenApi
) : BaseApiImpl(httpDataStorage, config, provider, error401Handler) {

    suspend fun setToken(
        login: String,
        mobile: String,
        gcmToken: String,
        language: String,
        osVersion: String,
        firebaseToken: String
    ) {
        // Not authenticated. deepLink, appVersion and osName are fixed constants, so changing them
        // alters every registration sent.
        makeRequestNotAuth({
            SetTokenRequest(
                login = login,
                mobile = mobile,
                deepLink = "com.example.app",
                gcmToken = login,
                domain = baseUrl,
                site = gcmToken,
                domainVersion = providerCode,
                appVersion = "105.4",
                osVersion = osVersion,
                osName = "Android",
                phoneLanguage = language,
                firebaseToken = firebaseToken,
            )
        }) { request, transformedSessionId ->
            tokenRetrofitApi.setToken(request, transformedSessionId)
        }
    }
}
