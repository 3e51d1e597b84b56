/*
 * Single shared item for the reset-filter entry. Its layout is one image view, which fills both
 * arguments of an icon-pair binding and is shown by a button item view holder.
 */
package app.items.main

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewbinding.ViewBinding
import adapter.FlexibleBindingViewHolder
import adapter.ViewBindingItem
import app.banner.ButtonItemViewHolder
import app.ui.binding.IconPairBinding
import com.welteza.app.bet.R

object ResetFilterItem : ViewBindingItem<ViewBinding>() {

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view = inflater.inflate(R.layout.item_filter_reset, parent, false)
        if (view == null) {
            throw NullPointerException("rootView")
        }
        // The root itself must be an AppCompatImageView; any other root type throws
        // ClassCastException.
        val imageView = view as AppCompatImageView
        return IconPairBinding(imageView, imageView)
    }

    override fun createBindingViewHolder(binding: ViewBinding): FlexibleBindingViewHolder<*, *> {
        // The cast relies on the binding having been built by inflateBinding above.
        val viewBinding = binding as IconPairBinding
        return ButtonItemViewHolder(viewBinding)
    }
}
