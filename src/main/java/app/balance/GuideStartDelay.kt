/*
 * Waits 1.5 seconds and then returns true; false returns at once.
 */
package app.balance

import kotlinx.coroutines.delay

internal class GuideStartDelay {

    suspend operator fun invoke(shouldStart: Boolean): Boolean {
        if (shouldStart) {
            delay(1500L)
        }

        return shouldStart
    }
}
