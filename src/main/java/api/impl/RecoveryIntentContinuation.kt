/*
 * Sends a password recovery request that carries a captcha through the owner's Retrofit API, then
 * returns the response data unwrapped by requireData.
 */
package api.impl

import app.api.request.TelCaptchaRequest
import app.obvabex.requireData

internal class RecoveryIntentContinuation(
    private val owner: RecoveryApiImpl,
) : suspend (TelCaptchaRequest, String) -> Any {

    override suspend operator fun invoke(req: TelCaptchaRequest, token: String): Any {
        val initial = owner.recoveryRetrofitApi.recoverPasswordWithCaptcha(req, token)
        val unwrapped = initial.requireData()
        return unwrapped
    }
}
