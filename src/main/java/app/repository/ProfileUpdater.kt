package app.repository

/**
 * All four updates suspend and return no value.
 */
interface ProfileUpdater {
    suspend fun updateName(middleName: String)
    suspend fun updateContacts(email: String, phone: String)

    suspend fun updateDocument(
        code: String,
        documentSeries: String,
        documentNumber: String,
    )

    suspend fun updateAddress(region: String, city: String, street: String)
}
