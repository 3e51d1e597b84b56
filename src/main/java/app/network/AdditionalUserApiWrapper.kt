package app.network

import com.welteza.app.model.User
import com.welteza.app.model.UserAdditionalInfo

/** What the user's profile holds beyond the login answer: the CPS (identification) and SBA info. */
interface AdditionalUserApiWrapper {
    suspend fun getUserAdditionalInfo(cpsUserId: String, userId: String, forceReload: Boolean): UserAdditionalInfo

    suspend fun getUserAdditionalInfo(user: User): UserAdditionalInfo
}
