/*
 * Forwards password changes to the user API, taken fresh from the API scope on every call, with
 * any failure thrown to the suspending caller.
 */
package app.repository.impl

import app.api.ApiScope
import app.repository.CodeVerifier
import com.welteza.app.model.SendCodeResponse

class ChangePasswordRepositoryImpl(
    private val apiScope: ApiScope,
) : CodeVerifier {
    override suspend fun changePassword(password: String, newPassword: String) {
        apiScope.apiCall()
            .provide()
            .userApi
            .updatePassword(password, newPassword)
    }

    override suspend fun changePasswordViaCode(password: String, newPassword: String, sendCodeResponse: SendCodeResponse) {
        // The phone comes from the original code request and the message id from its response,
        // passed to registerUser along with both passwords.
        apiScope.apiCall()
            .provide()
            .userApi
            .registerUser(password, sendCodeResponse.request.phone, sendCodeResponse.messageId, newPassword)
    }
}
