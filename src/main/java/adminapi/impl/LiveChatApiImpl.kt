/*
 * Requests the live-chat customer record for a channel login and the app's bundle id, and returns
 * its access token. The request runs inside makeSimpleRequest, which provides the request id.
 */
package adminapi.impl

import app.config4.ConfigApi
import app.httpdata.HttpDataStorage
import app.httpdata.SimpleApi
import app.network.api.LiveChatApi
import app.network.parsing.requireNotBlank
import com.work.networkext.exceptions.NoResponseDataException

class LiveChatApiImpl(
    httpDataStorage: HttpDataStorage,
    private val config: ConfigApi.Config,
    private val liveChatApi: LiveChatApi
) : SimpleApi(httpDataStorage) {

    suspend fun getLiveChatAccessToken(channelId: String?): String {
        return this.makeSimpleRequest<String> {
            val response = liveChatApi.getLiveChatCustomer(
                login = channelId,
                bundleId = config.bundleId,
                requestId = it
            )
            // A response without data is turned into NoResponseDataException.
            val result = response.data ?: throw NoResponseDataException()

            val accessToken = result.accessToken
            accessToken.requireNotBlank("access_token")
            return@makeSimpleRequest accessToken!!
        }
    }
}
