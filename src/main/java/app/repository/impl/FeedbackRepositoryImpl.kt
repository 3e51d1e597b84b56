/*
 * Sends user feedback to the review endpoint with the logged-in user's name, login and contact
 * fields, and also acts as an IO-dispatched coroutine scope whose supervisor job stops one failed
 * child from cancelling the others.
 */
package app.repository.impl

import app.api.ApiScope
import app.config.ApiSettings
import app.repository.SmsSender
import app.repository.UserRepository2
import com.bumptech.glide.manager.g_2
import com.work.networkext.exceptions.NotAuthException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

class FeedbackRepositoryImpl(
    private val apiScope: ApiScope,
    private val userRepository: UserRepository2,
    private val remoteSettingsGetter: ApiSettings,
) : SmsSender, CoroutineScope {

    override val coroutineContext: CoroutineContext = Dispatchers.IO + SupervisorJob()

    override suspend fun sendSms(subject: String, text: String) {
        val user = userRepository.user?.info
        // Without user info the send fails with NotAuthException before any network call.
        if (user == null) {
            throw NotAuthException()
        }
        // Contact fields are only sent encoded, and only when the remote settings provide a key.
        val key = remoteSettingsGetter.displayConfig.key
        // With no key, phone and email are sent as null rather than in plain form.
        val encodePhone = key?.let {
            g_2.a(user.phone, it)
        }
        val encodeEmail = key?.let {
            g_2.a(user.email, it)
        }
        apiScope.getApiProvider().provide().getNetworkState().sendReview(
            subject = subject,
            name = user.name,
            phone = encodePhone,
            login = user.login,
            text = text,
            email = encodeEmail,
            id = System.currentTimeMillis() / 1000
        )
    }
}
