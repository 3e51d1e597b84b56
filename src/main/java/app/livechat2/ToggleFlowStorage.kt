/*
 * Exposes a Boolean StateFlow with reset and a direct isEnabled check.
 */
package app.livechat2

import kotlinx.coroutines.flow.StateFlow

interface ToggleFlowStorage {
    fun getFlow(): StateFlow<Boolean>
    fun reset()
    fun isEnabled(): Boolean
}
