/*
 * Declares two suspending password changes that return nothing; the second also takes a
 * SendCodeResponse.
 */
package app.repository

import com.welteza.app.model.SendCodeResponse

interface CodeVerifier {
    suspend fun changePassword(password: String, newPassword: String)
    suspend fun changePasswordViaCode(password: String, newPassword: String, sendCodeResponse: SendCodeResponse)
}
