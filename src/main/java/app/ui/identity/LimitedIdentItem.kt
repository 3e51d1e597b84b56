/*
 * A list item that shows a card pair, with its two visibility flags as its content. It inflates
 * CardPairBinding3 and hands the binding to SimpleIdentViewHolder.
 */
package app.ui.identity

import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.ViewBindingItem
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.CardPairBinding3
import app.identification.adapter.SimpleIdentViewHolder

data class LimitedIdentItem(
    val passportIsVisible: Boolean,
    val ixberixIsVisible: Boolean,
): ViewBindingItem<CardPairBinding3>() {
    /**
     * Identity ignores the flags: any LimitedIdentItem matches any other, so a flag change counts
     * as changed content of the same item.
     */
    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        return otherItem is LimitedIdentItem
    }

    override fun isContentSame(otherItem: FlexibleItem): Boolean {
        // Uses data-class equality, so (true, false) and (true, true) differ in content.
        return otherItem is LimitedIdentItem && otherItem == this
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): CardPairBinding3 {
        // Passing false does not attach the view, which leaves attaching to the list.
        return CardPairBinding3.inflate(inflater, parent, false)
    }

    override fun createBindingViewHolder(binding: CardPairBinding3): FlexibleBindingViewHolder<*, *> {
        return SimpleIdentViewHolder(binding)
    }
}
