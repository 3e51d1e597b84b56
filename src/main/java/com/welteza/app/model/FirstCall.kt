package com.welteza.app.model

import kotlinx.coroutines.delay

/**
 * Only the first call waits; the flag is never set back to true, so later calls return at once.
 */
class FirstCall(private val delay: Long = 300) {

    private var flag = true

    /**
     * Делает delay только при первом вызове.
     */
    suspend fun tryDelay() {
        if (flag) {
            flag = false
            delay(delay)
        }
    }
}
