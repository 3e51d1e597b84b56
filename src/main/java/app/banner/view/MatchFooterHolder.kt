/*
 * Binds a footer label whose click runs the Action taken from bind's listener.
 */
package app.banner.view

import adapter.FlexibleBindingViewHolder
import callbacks2.Action
import app.ui.binding.LabelBinding
import app.settings.items.MatchNoFiltersItem
import app.util.setOnClickAction

class MatchFooterHolder(binding: LabelBinding) : FlexibleBindingViewHolder<MatchNoFiltersItem, LabelBinding>(binding) {
    var clickListener: Action? = null

    init {
        binding.labelTextView.setOnClickAction { clickListener?.run() }
    }

    override fun bind(item: MatchNoFiltersItem, listener: Any?, payloads: HashMap<Any?, Any?>) {
        // Replaced on every bind; null when the listener is no Action, so clicks do nothing.
        clickListener = listener as? Action
    }
}
