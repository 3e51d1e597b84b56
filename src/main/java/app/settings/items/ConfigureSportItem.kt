/*
 * A single shared row object, with no per-row state, that inflates ItemConfigureSportBinding and
 * shows it through ActionViewHolder.
 */
package app.settings.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import adapter.FlexibleBindingViewHolder
import adapter.ViewBindingItem
import app.banner.view.ActionViewHolder
import databinding.ItemConfigureSportBinding

object ConfigureSportItem : ViewBindingItem<ViewBinding>() {

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        return ItemConfigureSportBinding.inflate(inflater, parent, false)
    }

    override fun createBindingViewHolder(binding: ViewBinding): FlexibleBindingViewHolder<*, *> {
        // This cast relies on inflateBinding returning ItemConfigureSportBinding; pairing the
        // holder with another binding fails at runtime.
        return ActionViewHolder(binding as ItemConfigureSportBinding)
    }
}
