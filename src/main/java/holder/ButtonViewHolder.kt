/*
 * Holds a share-proxy row whose subtitle view, when tapped, sends the bound item's navCmd to the
 * NavCmdEvents listener; bind stores this state but sets no text.
 */
package holder

import adapter.FlexibleItem
import adapter.FlexibleBindingViewHolder
import adapter.className
import app.ui.binding.TextPairBinding2
import app.profile.header.NavCmdEvents
import app.settings.proxy.ShareProxyUrlItem
import app.util.setOnClickAction

class ButtonViewHolder(binding: TextPairBinding2) :
    FlexibleBindingViewHolder<ShareProxyUrlItem, TextPairBinding2>(binding) {

    private var listener: NavCmdEvents? = null
    private var item: ShareProxyUrlItem? = null

    init {
        // Reads listener and item at tap time, so the view does nothing on tap until bind supplies
        // both.
        binding.subtitleView.setOnClickAction {
            listener?.let { listener ->
                item
                    ?.let { item ->
                        listener.navigate(source = null, navCmd = item.navCmd)
                    }
            }
        }
    }

    override fun bind(item: FlexibleItem, events: Any?, payloads: HashMap<Any?, Any?>) {
        // Throws ClassCastException for any item that is not a ShareProxyUrlItem.
        item as ShareProxyUrlItem
        @Suppress("NAME_SHADOWING")
        val item = payloads[item.className] as? ShareProxyUrlItem
            ?: item

        this.listener = events as? NavCmdEvents
        this.item = item
    }
}
