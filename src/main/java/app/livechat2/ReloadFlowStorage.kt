package app.livechat2

import r10.t0_2

/**
 * Same getFlow and reset pair as FlowHolder, with a star-projected flow.
 */
interface ReloadFlowStorage {
    fun getFlow(): t0_2<*>
    fun reset()
}
