package adminapi.impl

import app.network.api.UserApi
import app.config4.ConfigApi
import app.events.Uploader
import app.httpdata.HttpDataStorage
import app.httpdata.SimpleApi
import app.request.EventTypeRequest
import app.request.ProfileRequest

class ActionsApiImpl(
    httpDataStorage: HttpDataStorage,
    val config: ConfigApi.Config,
    private val provider: ConfigApi.Numbered,
    val actionsRetrofitApi: UserApi
) : SimpleApi(httpDataStorage), Uploader {

    suspend fun trackAction(packageId: String, type: String) {
        makeSimpleRequest { token ->
            AttachTokenCoroutine(this, packageId, type)(token)
        }
    }

    suspend fun storeAction(
        fcmToken: String,
        packageId: String,
        type: String,
        login: String?,
        phoneNumber: String?,
        eventName: String,
        timestamp: Int,
        debug_type: String?,
    ) {
        // A blank eventName or device uuid is sent as null. Bundle id, platform and app version
        // come from config, and the number comes from provider.
        makeSimpleRequest { token ->
            actionsRetrofitApi.storeUser(
                ProfileRequest(
                    fcmToken,
                    type,
                    packageId,
                    phoneNumber,
                    login,
                    eventName.takeIf { it.isNotBlank() },
                    config.bundleId,
                    config.platform,
                    config.deviceUUID.takeIf { it.isNotBlank() },
                    provider.getNumber(),
                    config.appVersion,
                    timestamp,
                    debug_type
                ),
                token
            )
        }
    }

    /**
     * As the Uploader, sending means posting a logout event tagged with the config's bundle id.
     */
    override suspend fun send(login: String, packageId: String) {
        makeSimpleRequest { token ->
            actionsRetrofitApi.logout(EventTypeRequest(login, packageId, config.bundleId), token)
        }
    }

}
