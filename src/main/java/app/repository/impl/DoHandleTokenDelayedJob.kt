/*
 * After a 20-second wait, hands the repository's current user to its token sender, or the handled
 * token when no user is set; any failure, cancellation included, is swallowed.
 */
package app.repository.impl

import kotlinx.coroutines.delay

internal class DoHandleTokenDelayedJob(
    private val userRepository: UserRepositoryImpl,
    private val handledToken: String?,
) {
    suspend fun doHandleTokenDelayed() {
        runCatching {
            delay(20_000)

            val currentUser = userRepository.userState.value
            val tokenSender = userRepository.tokenSender
            when {
                currentUser != null -> tokenSender.setUser(currentUser)
                handledToken != null -> tokenSender.setLogin(handledToken)
            }
        }
    }
}
