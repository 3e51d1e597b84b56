/*
 * Sends the device token for the session and succeeds only when the response's assigned field is
 * truthy; otherwise it throws NoResponseFieldException naming assigned.
 */
package api.impl

import api.dto.AssignedResponse
import app.api.request.SessionDeviceTokenRequest
import app.obvabex.requireData
import app.network.parsing.isTruthy
import com.work.networkext.exceptions.NoResponseFieldException

class SetDeviceTokenContinuation(
    private val owner: UserApiImpl
) : suspend (SessionDeviceTokenRequest, String) -> Unit {

    override suspend fun invoke(request: SessionDeviceTokenRequest, token: String) {
        val response = owner.userRetrofitApi.assignDeviceToken(request, token)
        val result = response.requireData<AssignedResponse>().assigned
        if (!result.isTruthy()) {
            throw NoResponseFieldException("assigned")
        }
    }
}
