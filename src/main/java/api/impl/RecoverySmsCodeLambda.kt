/*
 * Builds the phone and SMS code request used during recovery, adding platform and provider code
 * from the recovery API.
 */
package api.impl

import app.api.request.PhoneSmsCodeRequest
import kotlin.jvm.internal.Lambda

internal class RecoverySmsCodeLambda(
    val phone: String,
    val smsCode: String,
    val recoveryApi: RecoveryApiImpl
) : Function1<String, PhoneSmsCodeRequest>, Lambda<PhoneSmsCodeRequest>(1) {
    /**
     * baseUrl and the provider code are read from recoveryApi on each call.
     */
    override fun invoke(session: String): PhoneSmsCodeRequest {
        return PhoneSmsCodeRequest(
            phone = phone,
            smsCode = smsCode,
            platform = recoveryApi.baseUrl,
            langId = recoveryApi.getProviderCode()
        )
    }
}
