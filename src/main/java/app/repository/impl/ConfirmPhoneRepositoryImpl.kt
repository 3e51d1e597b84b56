/*
 * Requests and checks phone confirmation codes by forwarding each call to the cache of the API
 * that cpsApi returns for apiScope. No result is returned.
 */
package app.repository.impl

import app.api.ApiScope
import app.repository.ConfirmPhoneRepository
import galvenor.config.cpsApi

class ConfirmPhoneRepositoryImpl(
    private val apiScope: ApiScope,
) : ConfirmPhoneRepository {

    override suspend fun requestCode() {
        apiScope.cpsApi()
            .cache
            .sendCode()
    }

    override suspend fun checkCode(phone: String) {
        apiScope.cpsApi()
            .cache
            .checkCode(phone)
    }

}
