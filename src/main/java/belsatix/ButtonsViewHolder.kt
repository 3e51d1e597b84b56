/*
 * Binds a not-logged-in settings header row: the first text calls onHide and the second onError on
 * the listener from the latest bind; the item is never read.
 */
package belsatix

import adapter.FlexibleBindingViewHolder
import app.callbacks4.ViewLifecycleListener
import app.ui.binding.TwoTextRowBinding
import app.settings.ui.SettingHeaderNotLoggedItem
import app.util.setOnClickAction

class ButtonsViewHolder(
    binding: TwoTextRowBinding,
) : FlexibleBindingViewHolder<SettingHeaderNotLoggedItem, TwoTextRowBinding>(binding) {

    var listener: ViewLifecycleListener? = null

    init {
        binding.firstText.setOnClickAction { listener?.onHide() }
        binding.secondText.setOnClickAction { listener?.onError() }
    }

    override fun bind(
        item: SettingHeaderNotLoggedItem,
        payload: Any?,
        payloads: HashMap<Any?, Any?>,
    ) {
        // Any other payload type, or null, clears the listener, so clicks do nothing until the
        // next bind.
        listener = payload as? ViewLifecycleListener
    }
}
