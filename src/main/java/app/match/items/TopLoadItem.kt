/*
 * A single shared row with no data of its own. It inflates ConstraintHolderBinding and casts it
 * back for FooterViewHolder, so every placement uses this one instance.
 */
package app.match.items

import adapter.FlexibleBindingViewHolder
import adapter.ViewBindingItem
import adapters.FooterViewHolder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.ui.binding.ConstraintHolderBinding

object TopLoadItem : ViewBindingItem<ViewBinding>() {
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        return ConstraintHolderBinding.inflate(inflater, parent, false)
    }

    override fun createBindingViewHolder(binding: ViewBinding): FlexibleBindingViewHolder<*, *> {
        return FooterViewHolder(binding as ConstraintHolderBinding)
    }
}
