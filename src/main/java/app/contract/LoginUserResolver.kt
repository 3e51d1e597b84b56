/*
 * Returns a User for a login from the last-login type, a user, an optional LoginBy and a force
 * flag.
 */
package app.contract

import com.welteza.app.model.LastLogin
import com.welteza.app.model.LoginBy
import com.welteza.app.model.User

interface LoginUserResolver {
    fun resolveUser(loginType: LastLogin.Type, apUserKey: User, loginByKey: LoginBy?, force: Boolean) : User
}
