/*
 * Checks an SMS code during recovery by calling checkOnlySms with the request and session id,
 * unwrapping the data with requireData, and throwing if the check did not succeed.
 */
package api.impl

import app.api.request.PhoneSmsCodeRequest
import app.obvabex.requireData
import com.work.networkext.exceptions.BaseNetworkException

internal class RecoveryCheckSmsBlock(
    val recoveryApi: RecoveryApiImpl
) : suspend (PhoneSmsCodeRequest, String) -> Unit {
    override suspend fun invoke(request: PhoneSmsCodeRequest, sessionId: String) {
        val response = recoveryApi.recoveryRetrofitApi.checkOnlySms(request, sessionId).requireData()
        // A missing success flag counts as a failed check
        if (response.success != true) {
            // A missing status becomes code 0 and a missing message becomes an empty message.
            throw BaseNetworkException(
                code = response.status ?: 0,
                msg = response.message ?: "",
            )
        }
    }
}
