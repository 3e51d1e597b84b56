/*
 * List item for sharing the proxy URL that inflates a TextPairBinding2 and hands it to
 * ButtonViewHolder. Two items are the same item when both url and navCmd match. Content comparison
 * checks only the type.
 */
package app.settings.proxy

import android.view.LayoutInflater
import android.view.ViewGroup
import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.ViewBindingItem
import app.ui.binding.TextPairBinding2
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.navCmd.ShareTextNavCmd
import holder.ButtonViewHolder

class ShareProxyUrlItem(val url: String, navCmd: ShareTextNavCmd) :
    ViewBindingItem<TextPairBinding2>() {

    val navCmd: NavCmd = navCmd

    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        return if (otherItem is ShareProxyUrlItem) {
            otherItem.url == url && otherItem.navCmd == navCmd
        } else {
            false
        }
    }

    /**
     * Returns true for every ShareProxyUrlItem, whatever its url or command, and false for any
     * other item type.
     */
    override fun isContentSame(otherItem: FlexibleItem): Boolean {
        return otherItem is ShareProxyUrlItem
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): TextPairBinding2 =
        TextPairBinding2.inflate(inflater, parent, false)

    override fun createBindingViewHolder(binding: TextPairBinding2): FlexibleBindingViewHolder<*, *> =
        ButtonViewHolder(binding)
}
