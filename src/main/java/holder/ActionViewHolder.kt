/*
 * Shows a proxy URL row and, when it is tapped, asks the bound NavCmdEvents listener to navigate
 * with the item's navCmd.
 */
package holder

import adapter.FlexibleItem
import adapter.FlexibleBindingViewHolder
import adapter.className
import app.ui.binding.DoubleLayoutBinding
import app.profile.header.NavCmdEvents
import app.settings.proxy.ChangeProxyUrlItem
import app.util.setOnClickAction
import app.util.setTextIfChanged

class ActionViewHolder(binding: DoubleLayoutBinding) :
    FlexibleBindingViewHolder<ChangeProxyUrlItem, DoubleLayoutBinding>(binding) {

    private var listener: NavCmdEvents? = null
    private var item: ChangeProxyUrlItem? = null

    /**
     * The click handler is set once and reads the fields at tap time, so taps before bind, or
     * after binding with events that are not NavCmdEvents, do nothing.
     */
    init {
        binding.container.setOnClickAction {
            listener?.let { listener ->
                item
                    ?.let { item ->
                        listener.navigate(source = null, navCmd = item.navCmd)
                    }
            }
        }
    }

    override fun bind(item: FlexibleItem, events: Any?, payloads: HashMap<Any?, Any?>) {
        item as ChangeProxyUrlItem
        // A ChangeProxyUrlItem stored in payloads under the item's className replaces the bound
        // item for both text and clicks.
        @Suppress("NAME_SHADOWING")
        val item = payloads[item.className] as? ChangeProxyUrlItem
            ?: item

        this.listener = events as? NavCmdEvents
        this.item = item
        binding.titleText.setTextIfChanged(item.url)

    }
}
