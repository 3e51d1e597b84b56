/*
 * Keeps the bonus chest being shown in a StateFlow. show sets it, dismiss resets it to null, and
 * router exposes the same read-only flow.
 */
package app.impl

import app.contract.SbaBonusChestView
import com.welteza.app.model.SbaBonusChest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class SbaBonusChestStore : SbaBonusChestView {

    private val bonusChest = MutableStateFlow<SbaBonusChest?>(null)
    val bonusChestFlow: StateFlow<SbaBonusChest?> = bonusChest

    override fun show(sbaBonusChest: SbaBonusChest) {
        bonusChest.value = sbaBonusChest
    }

    override val router: StateFlow<SbaBonusChest?>
        get() = bonusChestFlow

    override fun dismiss() {
        bonusChest.value = null
    }
}
