/*
 * Waits delayMillis, then asks the user repository to request its data again.
 */
package app.repository.impl

import app.repository.UserRepository2
import kotlinx.coroutines.delay

internal class RefreshUserInfoAfterAction(
    private val delayMillis: Long,
    private val userRepository: UserRepository2
) {

    suspend fun run() {
        delay(delayMillis)

        userRepository.requestData()
    }
}
