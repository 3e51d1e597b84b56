/*
 * Navigates to a session through the owner's navigation pipeline after a two-second wait.
 */
package app.repository.impl

import com.welteza.app.model.navCmd.ApplySessionNavCmd
import kotlinx.coroutines.delay

class DelayedSessionNavCmdContinuation(
    private val owner: UserRepositoryImpl,
    private val session: String
) {

    suspend operator fun invoke() {
        // Any failure, cancellation included, is swallowed.
        runCatching {
            // Cancelling during this wait means navigation never runs.
            delay(2_000)
            val navCmd = ApplySessionNavCmd(session = session)
            owner.navCmdPipeline.navigate(navCmd)
        }
    }
}
