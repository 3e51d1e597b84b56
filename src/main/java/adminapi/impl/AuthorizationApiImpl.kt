/*
 * Sends a push authorization request through makeSimpleRequest, which supplies the token, and
 * returns the message id that the server answers with.
 */
package adminapi.impl

import app.network.api.PushAuthApi
import com.work.networkext.exceptions.NoResponseDataException
import app.config4.ConfigApi
import app.httpdata.HttpDataStorage
import app.httpdata.SimpleApi
import app.network.parsing.requireNotBlank
import app.request.PhoneVerificationRequest

class AuthorizationApiImpl internal constructor(
    httpDataStorage: HttpDataStorage,
    private val config: ConfigApi.Config,
    private val authorizationRetrofitApi: PushAuthApi
) : SimpleApi(httpDataStorage) {

    /**
     * packageId is sent as the phone and eventName as the login. A response without data throws
     * NoResponseDataException, and the returned id is checked with requireNotBlank under the name
     * message_id.
     */
    suspend fun sendPush(packageId: String, eventName: String) =
        makeSimpleRequest { token ->
            (authorizationRetrofitApi.authorizePush(
                PhoneVerificationRequest(
                    phone = packageId,
                    login = eventName,
                    platform = config.platform
                ),
                token
            ).data ?: throw NoResponseDataException())
                .messageId
                .also { it.requireNotBlank("message_id") }
        }

}
