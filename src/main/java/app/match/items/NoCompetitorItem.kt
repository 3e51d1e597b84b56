/*
 * Wraps one TimelineItem for the flexible adapter. The inflated binding is cast back to its
 * concrete type for TimelineViewHolder. Both comparison methods return false for any item of
 * another class.
 */
package app.match.items

import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.ViewBindingItem
import adapters.TimelineViewHolder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.ui.binding.LayoutTextBinding
import model.TimelineItem

/**
 * Timeline row for an event with no side, drawn with LayoutTextBinding.
 */
class NoCompetitorItem(
        val item: TimelineItem
) : ViewBindingItem<ViewBinding>() {
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        return LayoutTextBinding.inflate(inflater, parent, false)
    }

    override fun createBindingViewHolder(binding: ViewBinding): FlexibleBindingViewHolder<*, *> {
        return TimelineViewHolder(binding as LayoutTextBinding)
    }

    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        if (otherItem !is NoCompetitorItem) return false

        return otherItem.item == item
    }

    override fun isContentSame(otherItem: FlexibleItem): Boolean {
        if (otherItem !is NoCompetitorItem) return false

        return otherItem.item.id == item.id
    }
}
