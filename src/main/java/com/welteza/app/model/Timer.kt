/*
 * Runs a countdown as a coroutine in the given scope, reporting a TimerDiff every updateInterval
 * ms until the end time, then calling onFinal. A Timer runs at most one countdown: each start
 * cancels the previous task first. startCountDown turns a duration into an absolute end time and
 * delegates to startCountDownTo.
 */
package com.welteza.app.model

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class Timer(
    internal val updateInterval: Long = 1000, // 1 sec
    private val coroutineScope: CoroutineScope
) {
    private var countdownTask: Job? = null

    fun startCountDown(
        onFinal: () -> Unit,
        milliseconds: Long,
        onNewTimerDiff: (TimerDiff) -> Unit,
        invokeFinalIfExpired: Boolean = true
    ) {
        startCountDownTo(
            onFinal = onFinal,
            endDateMs = System.currentTimeMillis() + milliseconds,
            onNewTimerDiff = onNewTimerDiff,
            invokeFinalIfExpired = invokeFinalIfExpired
        )
    }

    fun startCountDownTo(
        onFinal: () -> Unit,
        endDateMs: Long,
        onNewTimerDiff: (TimerDiff) -> Unit,
        invokeFinalIfExpired: Boolean = true
    ) {
        // stop old timer task (if exists)
        stopCountDown()

        // Captured once, so passedTimeMs is always measured from this call.
        val startDateMs = System.currentTimeMillis()

        // already expired: start no task
        if (endDateMs - startDateMs < 0) {
            // An end already in the past skips ticking entirely. An end equal to now is not < 0,
            // so a task starts, and its first pass calls onFinal whatever this flag says.
            if (invokeFinalIfExpired) {
                onFinal()
            }
            return
        }

        // start new timer task
        countdownTask = coroutineScope.launch {
            // any failure ends the countdown silently
            runCatching {
                while (true) {
                    val currentTimeMs = System.currentTimeMillis()

                    val leftTimeMs = endDateMs - currentTimeMs
                    val passedTimeMs = currentTimeMs - startDateMs

                    if (leftTimeMs <= 0) {
                        // Clearing the job before onFinal lets onFinal start a new countdown
                        // without it being wiped. onFinal still runs, because cancellation only
                        // takes effect at the next suspension point.
                        stopCountDown()
                        onFinal()
                        break
                    }

                    onNewTimerDiff(
                        TimerDiff(
                            leftTimeMs = leftTimeMs,
                            passedTimeMs = passedTimeMs,
                            startDateMs = startDateMs,
                            endDateMs = endDateMs
                        )
                    )

                    // The time left is recomputed from the clock on each pass, so drift does not
                    // build up. Example: 2500 ms with a 1000 ms interval ticks at about 2500, 1500
                    // and 500 ms left, and onFinal fires near 3000 ms, up to one interval late.
                    delay(updateInterval)
                }
            }
        }
    }

    fun stopCountDown() {
        countdownTask?.cancel()
        countdownTask = null
    }
}
