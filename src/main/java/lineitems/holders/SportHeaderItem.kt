package lineitems.holders

import adapter.FlexibleBindingViewHolder
import adapter.ViewBindingItem
import android.view.LayoutInflater
import android.view.ViewGroup
import databinding.ItemLineSportHeaderBinding
import sportlist.SportHeaderViewHolder

/**
 * A single shared instance, so every header row uses this same item.
 */
object SportHeaderItem : ViewBindingItem<j2.a_2>() {

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): j2.a_2 {
        return ItemLineSportHeaderBinding.inflate(inflater, parent, false)
    }

    /**
     * The cast depends on inflateBinding returning ItemLineSportHeaderBinding.
     */
    override fun createBindingViewHolder(binding: j2.a_2): FlexibleBindingViewHolder<*, *> {
        return SportHeaderViewHolder(binding as ItemLineSportHeaderBinding)
    }

}
