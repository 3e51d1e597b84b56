/*
 * Polls user state every three seconds inside a producer and emits a running tick count. On each
 * tick, if no balance load is running, it checks whether the balance is stale and, if so, logs and
 * calls logout. If no user load is running, it checks whether info or additional info is stale
 * and, if so, logs and calls onSessionExpired. The loop ends only when the producer's coroutine is
 * cancelled.
 */
package app.repository.impl

import com.welteza.app.model.getUserInfoActualizingRefreshIntervalMs
import com.welteza.app.model.isActualizing
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.ProducerScope

class UpdatingBalanceFlowContinuation(
    private val viewModel: UserRepositoryImpl,
    private val scope: ProducerScope<Int>
) {
    suspend fun invokeSuspend() {
        var counter = 0

        while (true) {
            counter++

            val isBalanceLoading = viewModel.balanceLoading.value
            val logger = viewModel.logger
            val currentUserState = viewModel.userState

            if (!isBalanceLoading) {
                val balanceDelay = 165000L
                val userState2 = currentUserState.value
                if (userState2 != null) {
                    // With a balance timestamp of 1,000,000 ms the deadline is 1,165,000. The
                    // check is true at that exact moment or any time after, because it uses <=.
                    val isExpired = userState2.balance.timestamp + balanceDelay <= System.currentTimeMillis()
                    if (isExpired) {
                        logger.logWithTag(
                            o = "try refresh balance",
                            tag = "USER_MANIPULATION_DEBUG_TAG"
                        )
                        viewModel.logout()
                    }
                }
            }

            if (!viewModel.userLoading.value) {
                val userState3 = currentUserState.value
                if (userState3 != null) {
                    val refreshInterval: Long

                    // While actualizing, the interval depends on requestCounter, so each refresh
                    // attempt can change the next interval. Otherwise a fixed 180,000 ms applies
                    // and the counter resets.
                    if (userState3.isActualizing()) {
                        refreshInterval = getUserInfoActualizingRefreshIntervalMs(
                            viewModel.requestCounter
                        )
                    } else {
                        refreshInterval = 180000L
                        viewModel.requestCounter = 0
                    }

                    val info1ExpiredTime = userState3.info.timestamp + refreshInterval
                    // This check uses strict <, so data expires only after the deadline has
                    // passed, unlike the balance check.
                    val info1Expired = info1ExpiredTime < System.currentTimeMillis()

                    val info2ExpiredTime = userState3.additionalInfo.timestamp + refreshInterval
                    val info2Expired = info2ExpiredTime < System.currentTimeMillis()

                    val shouldRefresh = info1Expired || info2Expired

                    if (shouldRefresh) {
                        logger.logWithTag(
                            o = "try refresh user info: interval = $refreshInterval, isExpired1 = $info1Expired, isExpired2 = $info2Expired",
                            tag = "USER_MANIPULATION_DEBUG_TAG"
                        )

                        if (userState3.isActualizing()) {
                            // The counter grows only while actualizing, which feeds the next
                            // interval computation.
                            viewModel.requestCounter += 1
                        }
                        viewModel.onSessionExpired()
                    }
                }
            }

            // The first value sent is 1. send can suspend until the collector takes the value,
            // which delays the next tick.
            scope.send(counter)
            delay(3000L)
        }
    }
}
