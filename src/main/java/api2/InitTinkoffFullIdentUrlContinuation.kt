/*
 * Requests a full-identification link from the identification API and returns it, checking that
 * the response field is present.
 */
package api2

import network.dto.RedirectRequest
import app.network.parsing.checkFieldPresent

class InitTinkoffFullIdentUrlContinuation(
    @JvmField val api: IdentificationApiImpl,
) : suspend (String, RedirectRequest, String) -> String {
    override suspend operator fun invoke(token: String, request: RedirectRequest, xRequestId: String): String {
        val response = api.retrofitApi.tinkoffFullIdent(token, request, xRequestId)
        val link = response.tinkoffIdentificationLink
        // This uses checkFieldPresent, not requireNotBlank as the simple-ident call does. orEmpty
        // then maps a null link to an empty string.
        checkFieldPresent(link, "tinkoffIdentificationLink")
        return link.orEmpty()
    }
}
