/*
 * A single shared row object that inflates ItemCrutchVerticalBinding and rewraps its view in
 * PlainViewSecondBinding for SpacerViewHolder.
 */
package app.settings.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import adapter.FlexibleBindingViewHolder
import adapter.ViewBindingItem
import app.banner.view.SpacerViewHolder
import databinding.ItemCrutchVerticalBinding
import app.ui.binding.PlainViewSecondBinding

object CrutchVerticalItem : ViewBindingItem<ViewBinding>() {

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        // Only the view from the inflated binding's rootView is kept. Wrapping it yields the
        // PlainViewSecondBinding type that createBindingViewHolder casts to.
        return PlainViewSecondBinding(ItemCrutchVerticalBinding.inflate(inflater, parent, false).rootView)
    }

    override fun createBindingViewHolder(binding: ViewBinding): FlexibleBindingViewHolder<*, *> {
        return SpacerViewHolder(binding as PlainViewSecondBinding)
    }
}
