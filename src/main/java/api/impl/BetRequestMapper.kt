/*
 * Builds a TelCaptchaRequest from values fixed at construction: the provider code as langId,
 * sessionId as data, the API's baseUrl as platform, currency as captchaCode and betType as
 * captchaToken.
 */
package api.impl

import app.api.request.TelCaptchaRequest

class BetRequestMapper(
    private val sessionId: String,
    private val api: RecoveryApiImpl,
    private val currency: String,
    private val betType: String
) : (String) -> TelCaptchaRequest {
    override fun invoke(token: String): TelCaptchaRequest {
        return TelCaptchaRequest(
            langId = api.getProviderCode(),
            data = sessionId,
            platform = api.baseUrl,
            captchaCode = currency,
            captchaToken = betType,
        )
    }
}
