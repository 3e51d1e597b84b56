/*
 * Sets a login string and a User through two synchronous calls.
 */
package app.repository

import com.welteza.app.model.User

interface UserSessionStore {
    fun setLogin(login: String)
    fun setUser(user: User)
}
