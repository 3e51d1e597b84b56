/*
 * Single shared adapter item for the sport list header: it inflates ItemLineSportHeaderBinding and
 * wraps it in SportHeaderViewHolder. It overrides no diff checks, so comparison is left to what
 * ViewBindingItem provides.
 */
package lineitems.holders

import adapter.FlexibleBindingViewHolder
import adapter.ViewBindingItem
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import databinding.ItemLineSportHeaderBinding
import sportlist.SportHeaderViewHolder

object SportHeaderItem : ViewBindingItem<ViewBinding>() {

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        return ItemLineSportHeaderBinding.inflate(inflater, parent, false)
    }

    override fun createBindingViewHolder(binding: ViewBinding): FlexibleBindingViewHolder<*, *> {
        return SportHeaderViewHolder(binding as ItemLineSportHeaderBinding)
    }

}
