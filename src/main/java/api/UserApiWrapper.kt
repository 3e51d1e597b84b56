package api

import com.welteza.app.model.User
import com.welteza.app.model.UserAdditionalInfo
import model.UserInfo

/** Refreshes the signed-in user: the additional info, and the user info with the current one kept on failure. */
interface UserApiWrapper {
    suspend fun syncUser(user: User): UserAdditionalInfo

    suspend fun getUserInfo(user: User): UserInfo
}
