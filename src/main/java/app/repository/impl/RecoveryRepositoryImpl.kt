package app.repository.impl

import app.api.ApiScope
import app.repository.ProfileUpdater

class RecoveryRepositoryImpl(
    private val apiScope: ApiScope
) : ProfileUpdater {

    override suspend fun repeatRecoveryIntent(intent: String) {
        apiScope.apiCall().provide().recoveryApi.repeatRecoveryIntent(intent)
    }

    /**
     * Despite the name, the phone and code go to requestRecovery.
     */
    override suspend fun checkSms(phone: String, code: String) {
        apiScope.apiCall().provide().recoveryApi.requestRecovery(phone, code)
    }

    /**
     * The one password is sent as both fields, so the confirmation always matches.
     */
    override suspend fun recovery(phone: String, code: String, password: String) {
        apiScope.apiCall().provide().recoveryApi.confirmRecovery(
            phone = phone,
            code = code,
            password = password,
            confirmPassword = password,
        )
    }

    /**
     * Here the password goes only as confirmPassword; no password field is sent.
     */
    override suspend fun recoveryIntent(phone: String, code: String, password: String) {
        apiScope.apiCall().provide().recoveryApi.updateRecovery(
            phone = phone,
            code = code,
            confirmPassword = password,
        )
    }
}
