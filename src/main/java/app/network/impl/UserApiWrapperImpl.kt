package app.network.impl

import api.AdditionalUserApiWrapper
import api.ApiScope
import api.UserApiWrapper
import model.UserInfo
import app.contract.AppLogger
import com.welteza.app.model.User
import kotlin.coroutines.cancellation.CancellationException

class UserApiWrapperImpl(
    private val logger: AppLogger,
    private val apiScope: ApiScope,
    private val additionalUserApiWrapper: AdditionalUserApiWrapper,
) : UserApiWrapper {

    override suspend fun syncUser(user: User) =
        additionalUserApiWrapper.getUserAdditionalInfo(user)

    /**
     * Any Throwable from the request other than cancellation is logged and swallowed; the caller gets the passed user's
     * current info instead of an error.
     */
    override suspend fun getUserInfo(user: User): UserInfo {
        return try {
            apiScope.apiProvider().getApi().userApi2.getUserInfo() ?: user.info
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            logger.logWithTag(e, "USER_MANIPULATION_DEBUG_TAG")

            // On failure keep the user's current info
            user.info
        }
    }
}
