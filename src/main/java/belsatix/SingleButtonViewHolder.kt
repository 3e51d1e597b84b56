/*
 * Binds the logout settings row: clicking the second container calls onShow on the listener from
 * the latest bind payload, which is null when the payload isn't a ViewLifecycleListener.
 */
package belsatix

import adapter.FlexibleBindingViewHolder
import app.callbacks4.ViewLifecycleListener
import app.ui.binding.ConstraintPairBinding
import app.settings.ui.SettingLogoutItem
import app.util.setOnClickAction

class SingleButtonViewHolder(
    binding: ConstraintPairBinding,
) : FlexibleBindingViewHolder<SettingLogoutItem, ConstraintPairBinding>(binding) {

    var listener: ViewLifecycleListener? = null

    init {
        binding.secondContainer.setOnClickAction { listener?.onShow() }
    }

    override fun bind(
        item: SettingLogoutItem,
        payload: Any?,
        payloads: HashMap<Any?, Any?>,
    ) {
        listener = payload as? ViewLifecycleListener
    }
}
