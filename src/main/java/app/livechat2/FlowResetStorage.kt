package app.livechat2

import r10.t0_2

/**
 * The flow is star-projected, so readers cannot rely on its element type.
 */
interface FlowResetStorage {
    fun reset()
    fun getFlow(): t0_2<Boolean>
}
