/*
 * Exposes a StateFlow of unspecified element type and a reset operation.
 */
package app.livechat2

import kotlinx.coroutines.flow.StateFlow

interface FlowHolder {
    fun getFlow(): StateFlow<*>
    fun reset()
}
