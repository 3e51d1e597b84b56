/*
 * Wraps one Coefficient as a list item that inflates a bonus-history view binding and hands that
 * binding to a CoefficientItemHolder.
 */
package history

import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.ViewBindingItem
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.ui.binding.HistoryBonusItemBinding
import draneren.CoefficientItemHolder
import model.Coefficient

class CoefficientItem(val coefficient: Coefficient) : ViewBindingItem<ViewBinding>() {
    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        // Identity needs an equal Coefficient, so two items that wrap equal coefficients count as
        // the same item.
        return otherItem is CoefficientItem && otherItem.coefficient == coefficient
    }

    override fun isContentSame(otherItem: FlexibleItem): Boolean {
        // Content is judged by type alone, so any other CoefficientItem matches.
        return otherItem is CoefficientItem
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        return HistoryBonusItemBinding.inflate(inflater, parent)
    }

    override fun createBindingViewHolder(binding: ViewBinding): FlexibleBindingViewHolder<*, *> {
        return CoefficientItemHolder(binding as HistoryBonusItemBinding)
    }
}
