/*
 * Applies a promo token by reporting it as a tracked action, together with the signed-in user's
 * session; if there is no user or session, a NotAuthException is thrown before the action is sent.
 */
package app.repository.impl

import app.api.ApiScope
import app.repository.PromoRepository
import app.repository.UserRepository2
import app.repository.getUser
import com.work.networkext.exceptions.NotAuthException

class LinkTvRepositoryImpl(
    private val apiScope: ApiScope,
    private val userRepository: UserRepository2,
) : PromoRepository {
    override suspend fun applyPromo(token: String) {
        val api = apiScope.getApiProvider().provide().getActions()
        val sess = userRepository.getUser()?.info?.session ?: throw NotAuthException()
        api.trackAction(token, sess)
    }
}
