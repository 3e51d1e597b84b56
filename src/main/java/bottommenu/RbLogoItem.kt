/*
 * A single shared adapter row that shows a logo: it inflates ItemRbLogoBinding and wraps it in a
 * MenuBindingViewHolder.
 */
package bottommenu

import adapter.FlexibleBindingViewHolder
import adapter.ViewBindingItem
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import binding.ItemRbLogoBinding
import valdeRen.MenuBindingViewHolder

object RbLogoItem : ViewBindingItem<ViewBinding>() {
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ItemRbLogoBinding =
        ItemRbLogoBinding.inflate(inflater, parent, false)

    /**
     * The cast throws unless the binding comes from inflateBinding above.
     */
    override fun createBindingViewHolder(binding: ViewBinding): FlexibleBindingViewHolder<*, *> =
        MenuBindingViewHolder(binding as ItemRbLogoBinding)
}
