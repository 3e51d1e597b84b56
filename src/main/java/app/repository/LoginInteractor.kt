/*
 * Declares three suspending login forms: by login string, with an AuthCredential where loginBy may
 * be null, or through QuickLogin. Each returns a Serializable or null.
 */
package app.repository

import com.welteza.app.model.AuthCredential
import com.welteza.app.model.LoginBy
import com.welteza.app.model.QuickLogin
import java.io.Serializable

interface LoginInteractor {
    suspend fun login(login: String, loginBy: LoginBy, remember: Boolean): Serializable?
    suspend fun loginWithCredential(loginBy: LoginBy?, login: String, remember: Boolean, credential: AuthCredential): Serializable?
    suspend fun quickLogin(loginBy: LoginBy, quickLogin: QuickLogin): Serializable?
}
