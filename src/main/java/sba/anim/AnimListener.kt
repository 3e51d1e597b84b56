/*
 * Callback run when the chest animation starts, receiving the dialog, its three-image binding and
 * the chest.
 */
package sba.anim

import app.ui.binding.ConstraintIconTripleBinding
import com.welteza.app.model.SbaBonusChest

interface AnimListener {

    fun onAnimStarted(
        dialog: SbaAnimDialog,
        binding: ConstraintIconTripleBinding,
        sbaBonusChest: SbaBonusChest
    )

}
