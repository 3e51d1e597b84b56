/*
 * Checks an email address by calling the injected AuthApi's authenticate inside SimpleApi's
 * makeSimpleRequest, which supplies the URL string the call is made with, and turns the reply into
 * a ValidationResult. The key and URL both come from the EmailVerifier config.
 */
package app.debounce

import app.auth.AuthApi
import app.httpdata.HttpDataStorage
import app.httpdata.SimpleApi
import email.debounce.EmailVerifier
import validation.ValidationResult

class DebounceApiImpl(
    httpDataStorage: HttpDataStorage,
    val config: EmailVerifier.Config,
    val debounceRetrofitApi: AuthApi
) : SimpleApi(httpDataStorage), EmailVerifier {

    override val url = config.url

    override suspend fun verify(email: String): ValidationResult = makeSimpleRequest { urlString ->
        val response = debounceRetrofitApi.authenticate(email, config.apiKey, urlString)
        // Null when the reply has no debounce block; null is not in the list, so such a reply
        // yields InvalidByDebounce(null). Example: success "1" with code "5" gives Valid, success
        // "1" with code "2" gives InvalidByDebounce("2").
        val code = response.debounce?.code
        // Only a successful response with one of these codes counts as a valid address
        if (response.success == "1" && code in listOf(
                "4",
                "5",
                "7",
                "8"
            )
        ) ValidationResult.Valid else ValidationResult.InvalidByDebounce(code)
    }
}
