/*
 * Shows or dismisses an SbaBonusChest; router exposes the current chest or null.
 */
package app.contract

import com.welteza.app.model.SbaBonusChest
import kotlinx.coroutines.flow.StateFlow

interface SbaBonusChestView {
    val router: StateFlow<SbaBonusChest?>

    fun dismiss()
    fun show(sbaBonusChest: SbaBonusChest)
}
