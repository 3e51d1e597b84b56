package api

import com.welteza.app.model.AuthCredential
import com.welteza.app.model.User

/**
 * Logs a user in and returns the [User] the server answers with: by a session token, or by a
 * login (phone, e-mail or account number) and its credential (password or code).
 */
interface LoginApi {
    suspend fun solbeTor(token: String): User
    suspend fun loginWithCredentials(login: String, credentials: AuthCredential): User
}
