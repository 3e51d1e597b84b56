/*
 * Requests a simple-identification link from the identification API and returns that link for the
 * given RedirectRequest.
 */
package api2

import network.dto.RedirectRequest
import app.network.parsing.requireNotBlank

class InitIxberixSimpleIdentUrlContinuation(
    @JvmField val api: IdentificationApiImpl,
) : suspend (String, RedirectRequest, String) -> String {
    override suspend operator fun invoke(token: String, request: RedirectRequest, xRequestId: String): String {
        val response = api.retrofitApi.esiaSimpleIdent(token, request, xRequestId)
        val link = response.esiaIdentificationLink
        // The link is checked before returning, and orEmpty turns a null into an empty string only
        // to meet the non-null return type.
        requireNotBlank(link, "esiaIdentificationLink")
        return link.orEmpty()
    }
}
