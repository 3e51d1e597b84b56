package app.contract

import com.welteza.app.model.SbaBonusChest

interface SbaBonusChestView {
    /**
     * Returns the router object this view exposes.
     */
    fun getRouter(): r10.t0_2<*>

    fun dismiss()
    fun show(sbaBonusChest: SbaBonusChest)
}
