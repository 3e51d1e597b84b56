package app.repository.impl

import app.api.ApiScope
import app.repository.ConfirmPhoneRepository

class ConfirmPhoneRepositoryImpl(
    private val apiScope: ApiScope,
) : ConfirmPhoneRepository {

    override suspend fun requestCode() {
        apiScope.getApiProvider()
            .provide()
            .cache()
            .sendCode()
    }

    /**
     * Any result is discarded; a failure reaches the caller only as a thrown exception.
     */
    override suspend fun checkCode(phone: String) {
        apiScope.getApiProvider()
            .provide()
            .cache()
            .checkCode(phone)
    }

}
