/*
 * A single shared row object that inflates ItemCrutchPointBinding and presents it through
 * BlankViewHolder.
 */
package app.settings.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import adapter.FlexibleBindingViewHolder
import adapter.ViewBindingItem
import app.banner.view.BlankViewHolder
import databinding.ItemCrutchPointBinding

object CrutchPointItem : ViewBindingItem<ViewBinding>() {

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        return ItemCrutchPointBinding.inflate(inflater, parent, false)
    }

    override fun createBindingViewHolder(binding: ViewBinding): FlexibleBindingViewHolder<*, *> {
        // The cast succeeds only because inflateBinding returns ItemCrutchPointBinding, so both
        // overrides must change together.
        return BlankViewHolder(binding as ItemCrutchPointBinding)
    }
}
