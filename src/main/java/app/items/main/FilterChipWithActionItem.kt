/*
 * Chip item whose identity and hashing come from its model and action, bound through an action
 * item view holder on the filter chip layout. isSameItem delegates to equals, while isContentSame
 * looks only at the action.
 */
package app.items.main

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.ViewBindingItem
import app.banner.ActionItemViewHolder
import app.briremex.FilterAction
import app.ui.binding.FilterChipItemBinding
import com.welteza.app.uiCore.widget.FilterChip

/**
 * Filter chip that triggers a FilterAction.
 */
class FilterChipWithActionItem(
    val model: FilterChip.Model,
    val action: FilterAction
) : ViewBindingItem<ViewBinding>() {

    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        return when {
            otherItem !is FilterChipWithActionItem -> false
            // Falls back to equals, so the items are the same only when both model and action
            // match.
            otherItem != this -> false
            else -> true
        }
    }

    override fun isContentSame(otherItem: FlexibleItem): Boolean {
        return when {
            otherItem !is FilterChipWithActionItem -> false
            // The model is ignored here, so a chip with a new model but the same action counts as
            // unchanged content.
            otherItem.action != this.action -> false
            else -> true
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        return FilterChipItemBinding.inflate(inflater, parent)
    }

    override fun hashCode(): Int {
        var result = model.hashCode()
        // The 31-multiplier combination uses the same two fields as equals, so equal items always
        // hash alike.
        result = 31 * result + action.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FilterChipWithActionItem) return false

        if (model != other.model) return false
        if (action != other.action) return false

        return true
    }

    override fun createBindingViewHolder(binding: ViewBinding): FlexibleBindingViewHolder<*, *> {
        // The cast matches the binding made by inflateBinding.
        val viewBinding = binding as FilterChipItemBinding
        return ActionItemViewHolder(viewBinding)
    }

    override fun toString(): String {
        return "FilterChipItem(model=$model, action=$action)"
    }
}
