package app.contract

import com.welteza.app.model.SbaBonusChest

interface SbaBonusChestView {
    /**
     * Returns the router object this view exposes.
     */
    val router: r10.t0_2<SbaBonusChest?>

    fun dismiss()
    fun show(sbaBonusChest: SbaBonusChest)
}
