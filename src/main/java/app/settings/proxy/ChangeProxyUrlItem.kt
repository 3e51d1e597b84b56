/*
 * Proxy-URL list item that inflates a DoubleLayoutBinding and hands it to ActionViewHolder. Two
 * items are the same item when both url and navCmd match. Content comparison checks only the type.
 */
package app.settings.proxy

import android.view.LayoutInflater
import android.view.ViewGroup
import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.ViewBindingItem
import app.ui.binding.DoubleLayoutBinding
import com.welteza.app.model.navCmd.ChangeProxyUrlNavCmd
import com.welteza.app.model.navCmd.NavCmd
import holder.ActionViewHolder

class ChangeProxyUrlItem(val url: String, navCmd: ChangeProxyUrlNavCmd) :
    ViewBindingItem<DoubleLayoutBinding>() {

    val navCmd: NavCmd = navCmd

    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        return if (otherItem is ChangeProxyUrlItem) {
            otherItem.url == url && otherItem.navCmd == navCmd
        } else {
            false
        }
    }

    /**
     * Returns true for every ChangeProxyUrlItem, whatever its url or command, and false for any
     * other item type.
     */
    override fun isContentSame(otherItem: FlexibleItem): Boolean {
        return otherItem is ChangeProxyUrlItem
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): DoubleLayoutBinding =
        DoubleLayoutBinding.inflate(inflater, parent, false)

    override fun createBindingViewHolder(binding: DoubleLayoutBinding): FlexibleBindingViewHolder<*, *> =
        ActionViewHolder(binding)
}
