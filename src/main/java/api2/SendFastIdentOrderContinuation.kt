/*
 * Sends a BirthDateRequest to the fastIdent endpoint and validates the response status.
 */
package api2

import network.dto.BirthDateRequest
import mapping.checkStatus

class SendFastIdentOrderContinuation(
    @JvmField val api: IdentificationApiImpl,
) : suspend (String, BirthDateRequest, String) -> Unit {
    override suspend operator fun invoke(token: String, request: BirthDateRequest, xRequestId: String) {
        // No response data is returned, only the status check.
        api.retrofitApi.fastIdent(token, request, xRequestId).checkStatus()
    }
}
