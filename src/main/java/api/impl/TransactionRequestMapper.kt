/*
 * Builds a PasswordChangeRequest for a session, filling language and platform from the owning
 * UserApiImpl and the two remaining fields from the stored amount and currency values.
 */
package api.impl

import app.api.request.PasswordChangeRequest

class TransactionRequestMapper(
    private val owner: UserApiImpl,
    private val amount: String,
    private val currency: String
) : (String) -> PasswordChangeRequest {
    override fun invoke(session: String): PasswordChangeRequest {
        return PasswordChangeRequest(
           langId = owner.getProviderCode(), 
            session = session,
            platform = owner.baseUrl,
            oldPassword = amount, 
            newPassword = currency,

        )
    }
}
