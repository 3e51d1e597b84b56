/*
 * Declares three suspend login paths. loginBy and loginWithParams return a Serializable that
 * callers must cast, while quickLogin returns a User. Only loginBy accepts a null AuthCredential,
 * and its phoneModel parameter is a Boolean.
 */
package app.repository

import com.welteza.app.model.AuthCredential
import com.welteza.app.model.AuthParams
import com.welteza.app.model.LoginBy
import com.welteza.app.model.QuickLogin
import com.welteza.app.model.User

import java.io.Serializable

interface LoginRepository {
    suspend fun loginBy(phoneMask: String, loginBy: LoginBy, phoneModel: Boolean, expire: AuthCredential?): Serializable
    suspend fun quickLogin(token: LoginBy, item: QuickLogin): User
    suspend fun loginWithParams(params: String, id: AuthParams, token: AuthCredential): Serializable
}
