/*
 * A loading row with a single shared instance, since it is an object. It inflates item_load_max,
 * casts the root to FrameLayout and wraps it in a FrameRootBinding for a PlaceholderViewHolder2.
 */
package app.settings.items

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import adapter.FlexibleBindingViewHolder
import adapter.ViewBindingItem
import app.ui.binding.FrameRootBinding
import com.welteza.app.bet.R
import app.banner.view.PlaceholderViewHolder2

object LoadMaxItem : ViewBindingItem<FrameRootBinding>() {

    override fun createBindingViewHolder(binding: FrameRootBinding): FlexibleBindingViewHolder<*, *> {
        return PlaceholderViewHolder2(binding)
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): FrameRootBinding {
        val view = inflater.inflate(R.layout.item_load_max, parent, false)
            ?: throw NullPointerException("rootView")
        // Throws ClassCastException when the root of item_load_max is not a FrameLayout.
        val layout = view as FrameLayout
        return FrameRootBinding(layout)
    }
}
