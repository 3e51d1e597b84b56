/*
 * List item that shows a filter chip for a provider. It inflates the filter chip layout and hands
 * the binding to a choice view holder. The adapter compares items with isSameItem and
 * isContentSame, and those two methods use different keys.
 */
package app.items.live

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.ViewBindingItem
import app.match2.Provider
import app.branorel.ChoiceItemViewHolder
import app.ui.binding.FilterChipItemBinding
import com.welteza.app.uiCore.widget.FilterChip

class FilterChipProviderItem(
    val model: FilterChip.Model,
    val provider: Provider
) : ViewBindingItem<ViewBinding>() {

    /**
     * The same item only when both the chip model and the provider equal this one's; an item of
     * any other type is never the same.
     */
    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        return when {
            otherItem !is FilterChipProviderItem -> false
            otherItem.model != this.model -> false
            otherItem.provider != this.provider -> false
            else -> true
        }
    }

    override fun isContentSame(otherItem: FlexibleItem): Boolean {
        return when {
            otherItem !is FilterChipProviderItem -> false
            // Content counts as unchanged whenever the provider id matches, even if the chip model
            // or other provider fields differ.
            otherItem.provider.providerId != this.provider.providerId -> false
            else -> true
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        return FilterChipItemBinding.inflate(inflater, parent)
    }

    override fun createBindingViewHolder(binding: ViewBinding): FlexibleBindingViewHolder<*, *> {
        // The cast relies on the binding having come from inflateBinding above; any other binding
        // type throws ClassCastException.
        val viewBinding = binding as FilterChipItemBinding
        return ChoiceItemViewHolder(viewBinding)
    }
}
