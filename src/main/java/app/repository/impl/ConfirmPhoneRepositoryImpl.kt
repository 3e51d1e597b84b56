package app.repository.impl

import app.api.ApiScope
import app.repository.DataCleaner

class ConfirmPhoneRepositoryImpl(
    private val apiScope: ApiScope,
) : DataCleaner {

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
