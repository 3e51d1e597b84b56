/*
 * Shows a list row whose content frame reports taps to an ActionListener, which bind takes from
 * the payload; until a listener is bound, taps do nothing.
 */
package app.banner.view

import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import callbacks2.ActionListener
import app.settings.items.ConfigureSportItem
import databinding.ItemConfigureSportBinding as FramePairBinding
import app.util.setOnClickAction

class ActionViewHolder(binding: FramePairBinding) :
    FlexibleBindingViewHolder<ConfigureSportItem, FramePairBinding>(binding) {

    var listener: ActionListener? = null

    init {
        binding.contentFrame.setOnClickAction {
            listener?.onTap()
        }
    }

    override fun bind(item: FlexibleItem, payload: Any?, payloads: HashMap<Any?, Any?>) {
        // A payload that is not an ActionListener sets the listener to null, so a recycled row
        // stops reporting taps instead of keeping the old listener.
        listener = payload as? ActionListener
    }
}
