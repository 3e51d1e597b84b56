package app.livechat2

import kotlinx.coroutines.flow.StateFlow

/**
 * Same getFlow and reset pair as FlowHolder, with a star-projected flow.
 */
interface ReloadFlowStorage {
    fun getFlow(): StateFlow<*>
    fun reset()
}
