/*
 * Opens a stake from a deep link in steps. A missing user is sent to authorisation carrying the
 * link. A user whose problems bundle has a stake command gets that command. Otherwise the event's
 * match type is fetched and, when openable, the owner loads the stake item, which is shown as an
 * ordinar screen. Cancellation is rethrown; other failures end with nothing shown.
 */
package app.contract

import android.net.Uri
import app.repository.getUser
import com.welteza.app.model.OrdinarAnalyticsBundle
import com.welteza.app.model.Screen
import com.welteza.app.model.navCmd.AuthorizeNavCmd
import com.welteza.app.model.navCmd.ShowOrdinarNavCmd
import com.welteza.app.model.toUserProblemsBundle
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlin.NoWhenBranchMatchedException

internal class StakeExecuteAction(
    private val owner: StakeExecutor,
    private val uri: Uri,
    private val eventId: Long,
    private val stakeId: Long,
) {

    suspend fun execute() {
        runCatching {
            val user = owner.userRepository.getUser()
            if (user == null) {
                delay(500L)
                owner.navCmdPipeline
                    .navigate(AuthorizeNavCmd(deepLink = uri))
                // runCatching is inline, so this returns from execute itself and the show step
                // never runs.
                return
            }

            user.toUserProblemsBundle().let { bundle ->
                bundle.problemStakeNavCmd?.let { cmd ->
                    delay(500L)
                    owner.navCmdPipeline.navigate(cmd)
                    return
                }
            }

            val appComponent = owner.apiScope.apiCall().provide()

            val matchApi = appComponent.matchApi

            val result = matchApi.getMatchType(eventId)
            // only the first two match types can be opened as an ordinar
            val isAvailable = when (result.matchType.ordinal) {
                0, 1 -> true
                // Ordinal 2 is not openable; any higher ordinal throws, runCatching catches it,
                // and execute ends without navigating.
                2 -> false
                else -> throw NoWhenBranchMatchedException()
            }
            if (!isAvailable) return
            // A null item returns from execute; otherwise the item is the block's result and is
            // shown below.
            owner.loadOrdinarItem(stakeId, result) ?: return
        }.onFailure { if (it is CancellationException) throw it }.getOrNull()?.let { item ->

            owner.navCmdPipeline
                .navigate(
                    ShowOrdinarNavCmd(
                        item,
                        null,
                        OrdinarAnalyticsBundle(
                            Screen.ORDINAR_BET,
                            false,
                            Screen.DEEPLINK,
                            null,
                            null
                        ),
                        null
                    )
                )
        }
    }
}
