/*
 * Builds the recovery request that sets a new password, carrying the phone, SMS code, password and
 * repeated password, plus platform and provider code from the recovery API.
 */
package api.impl

import app.api.request.PhoneSmsPasswordRequest
import kotlin.jvm.internal.Lambda

internal class RecoverySmsPasswordLambda(
    val phone: String,
    val smsCode: String,
    val password: String,
    val recoveryApi: RecoveryApiImpl,
    val repeatPassword: String
) : Function1<String, PhoneSmsPasswordRequest>, Lambda<PhoneSmsPasswordRequest>(1) {
    /**
     * password and repeatPassword are both sent as given, and this builder does not compare them.
     */
    override fun invoke(session: String): PhoneSmsPasswordRequest {
        return PhoneSmsPasswordRequest(
            langId = recoveryApi.getProviderCode(),
            phone = phone,
            smsCode = smsCode,
            password = password,
            platform = recoveryApi.baseUrl,
            repeatPassword = repeatPassword
        )
    }
}
