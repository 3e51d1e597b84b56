/*
 * Sends a CustomerDataRequest to the smevIdent endpoint and validates the response status.
 */
package api2

import network.dto.CustomerDataRequest
import mapping.checkStatus

class SendDalriDexIdentOrderContinuation(
    @JvmField val api: IdentificationApiImpl,
) : suspend (String, CustomerDataRequest, String) -> Unit {
    override suspend operator fun invoke(token: String, request: CustomerDataRequest, xRequestId: String) {
        // The call returns Unit, so checkStatus is the only outcome check.
        api.retrofitApi.smevIdent(token, request, xRequestId).checkStatus()
    }
}
