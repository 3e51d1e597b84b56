package app.repository.impl

import app.api.ApiScope
import app.repository.ProfileUpdater

class RecoveryRepositoryImpl(
    private val apiScope: ApiScope
) : ProfileUpdater {

    override suspend fun updateName(name: String) {
        apiScope.apiCall().provide().recoveryApi.repeatRecoveryIntent(name)
    }

    /**
     * The phone and code go to requestRecovery, which checks the SMS code only.
     */
    override suspend fun updateContacts(phone: String, smsCode: String) {
        apiScope.apiCall().provide().recoveryApi.requestRecovery(phone, smsCode)
    }

    /**
     * The one password is sent as both fields, so the confirmation always matches.
     */
    override suspend fun updateAddress(phone: String, smsCode: String, newPassword: String) {
        apiScope.apiCall().provide().recoveryApi.confirmRecovery(phone, smsCode, newPassword, newPassword)
    }

    /**
     * Asks for the SMS code with the solved captcha.
     */
    override suspend fun updateDocument(phone: String, captchaText: String, captchaToken: String) {
        apiScope.apiCall().provide().recoveryApi.updateRecovery(phone, captchaText, captchaToken)
    }
}
