package app.repository

/**
 * The steps of password recovery by phone: send the SMS code (again with [updateName], or after a
 * captcha with [updateDocument]), check the code ([updateContacts]), set the new password
 * ([updateAddress]). All suspend and return no value.
 */
interface ProfileUpdater {
    suspend fun updateName(name: String)
    suspend fun updateContacts(phone: String, smsCode: String)

    suspend fun updateDocument(
        phone: String,
        captchaText: String,
        captchaToken: String,
    )

    suspend fun updateAddress(phone: String, smsCode: String, newPassword: String)
}
