/*
 * A spacing row with a single shared instance. It inflates item_list_small_offset and wraps the
 * root view in a ViewHolderBinding for an EmptyViewHolder.
 */
package app.settings.items

import android.view.LayoutInflater
import android.view.ViewGroup
import adapter.FlexibleBindingViewHolder
import adapter.ViewBindingItem
import app.ui.binding.ViewHolderBinding
import com.welteza.app.bet.R
import app.banner.view.EmptyViewHolder

object SmallOffsetItem : ViewBindingItem<ViewHolderBinding>() {

    override fun createBindingViewHolder(
        binding: ViewHolderBinding
    ): FlexibleBindingViewHolder<*, *> {
        return EmptyViewHolder(binding)
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolderBinding {
        val view = inflater.inflate(R.layout.item_list_small_offset, parent, false)
            ?: throw NullPointerException("rootView")
        // No cast is made here, so the layout root may be any View subclass.
        return ViewHolderBinding(view)
    }
}
