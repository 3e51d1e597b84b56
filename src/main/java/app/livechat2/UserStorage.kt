/*
 * Contract for saving a User and clearing the stored user.
 */
package app.livechat2

import com.welteza.app.model.User

interface UserStorage {
    fun saveUser(user: User)
    fun clearUser()
}
