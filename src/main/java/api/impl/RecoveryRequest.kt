/*
 * Checks a recovery SMS through the recovery Retrofit API and returns the response's data through
 * requireData.
 */
package api.impl

import app.api.request.PhoneSmsPasswordRequest
import app.obvabex.requireData

class RecoveryRequest(private val api: RecoveryApiImpl) {
    suspend operator fun invoke(request: PhoneSmsPasswordRequest, token: String) =
        api.recoveryRetrofitApi.checkRecoverSms(request, token).requireData()
}
