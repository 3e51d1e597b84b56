package app.livechat2

import r10.t0_2

/**
 * Same getFlow and reset pair as FlowResetStorage and ReloadFlowStorage, with a star-projected
 * flow.
 */
interface FlowHolder {
    fun getFlow(): t0_2<*>
    fun reset()
}
