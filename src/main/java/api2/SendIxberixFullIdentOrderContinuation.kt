/*
 * Sends a PersonRequest to the esiaFullIdent endpoint and validates the response status.
 */
package api2

import network.dto.PersonRequest
import mapping.checkStatus

class SendIxberixFullIdentOrderContinuation(
    @JvmField val api: IdentificationApiImpl,
) : suspend (String, PersonRequest, String) -> Unit {
    override suspend operator fun invoke(token: String, request: PersonRequest, xRequestId: String) {
        // Nothing is returned, and checkStatus handles the result.
        api.retrofitApi.esiaFullIdent(token, request, xRequestId).checkStatus()
    }
}
