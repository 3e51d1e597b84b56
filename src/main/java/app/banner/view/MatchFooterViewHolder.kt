/*
 * Shows a footer row whose divider is visible only while the item is selected, using a
 * class-name-keyed payload item in place of the bound one when present.
 */
package app.banner.view

import adapter.FlexibleBindingViewHolder
import adapter.className
import app.settings.items.CompactLoadingItem
import app.ui.binding.LinearViewBinding
import app.util.setVisibleOrGone

class MatchFooterViewHolder(binding: LinearViewBinding) :
  FlexibleBindingViewHolder<CompactLoadingItem, LinearViewBinding>(binding) {

  override fun bind(item: CompactLoadingItem, listener: Any?, payloads: HashMap<Any?, Any?>) {
    val item = (payloads[item.className()] as? CompactLoadingItem) ?: item

    binding.divider.setVisibleOrGone(item.selected)
  }
}
