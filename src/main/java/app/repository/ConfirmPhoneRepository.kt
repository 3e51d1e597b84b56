package app.repository

/**
 * The confirm-phone repository: step 2 calls it under this type, step 1 under [DataCleaner], whose
 * members stand for the same two requests.
 */
interface ConfirmPhoneRepository : DataCleaner {
    suspend fun requestCode()
    suspend fun checkCode(phone: String)
    suspend fun sendConfirmPhone() = requestCode()
    override suspend fun clearData() = requestCode()
    override suspend fun removeByKey(key: String) = checkCode(key)
}
