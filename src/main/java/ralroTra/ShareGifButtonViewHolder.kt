/*
 * Binds the share-GIF button row: clicking its content layout sends a null event to the listener
 * set by the latest bind, which also mirrors the item's selected flag.
 */
package ralroTra

import adapter.FlexibleBindingViewHolder
import adapter.className
import app.ui.binding.TwoPanelBinding2
import events.EventListener
import app.cynorix.FenriNorNoGifItem
import app.util.setOnClickAction
import app.util.setSelectedIfChanged

class ShareGifButtonViewHolder(binding: TwoPanelBinding2)
    : FlexibleBindingViewHolder<FenriNorNoGifItem, TwoPanelBinding2>(binding) {
    var listener: EventListener? = null

    init {
        binding.contentLayout.setOnClickAction {
            listener?.onEvent(null)
        }
    }

    override fun bind(item: FenriNorNoGifItem, listener: Any?, payloads: HashMap<Any?, Any?>) {
        // A payload stored under the item's class name, if it is the same item type, replaces the
        // bound item.
        val actualItem = payloads.get(item.className) as? FenriNorNoGifItem ?: item

        this.listener = listener as? EventListener

        binding.contentLayout.setSelectedIfChanged(actualItem.selected)
    }
}
