package app.ui.identity

import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.ViewBindingItem
import android.view.LayoutInflater
import android.view.ViewGroup
import com.welteza.app.bet.databinding.ItemLimitedIdentBinding
import app.identification.adapter.SimpleIdentViewHolder

/**
 * Both flags drive the data-class equality used by isContentSame.
 */
data class LimitedIdentItem(
    val passportIsVisible: Boolean,
    val ixberixIsVisible: Boolean,
): ViewBindingItem<ItemLimitedIdentBinding>() {
    /**
     * Any two LimitedIdentItem count as the same item, so a list should hold at most one.
     */
    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        return otherItem is LimitedIdentItem
    }

    /**
     * Content changes only when one of the two visibility flags differs.
     */
    override fun isContentSame(otherItem: FlexibleItem): Boolean {
        return otherItem is LimitedIdentItem && otherItem == this
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ItemLimitedIdentBinding {
        return ItemLimitedIdentBinding.inflate(inflater, parent, false)
    }

    override fun createBindingViewHolder(binding: ItemLimitedIdentBinding): FlexibleBindingViewHolder<*, *> {
        return SimpleIdentViewHolder(binding)
    }
}
