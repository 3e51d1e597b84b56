package app.livechat2

import r10.t0_2

interface ToggleFlowStorage {
    fun getFlow(): t0_2<Boolean>
    fun reset()
    /**
     * Adds a boolean query to the flow-and-reset pair found in FlowHolder.
     */
    fun isEnabled(): Boolean
}
