/*
 * Exposes a Boolean StateFlow and a reset operation.
 */
package app.livechat2

import kotlinx.coroutines.flow.StateFlow

interface FlowResetStorage {
    fun reset()
    fun getFlow(): StateFlow<Boolean>
}
