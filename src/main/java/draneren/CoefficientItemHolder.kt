/*
 * Binds a coefficient row of the history list to the coefficient's display value, using an updated
 * item from the payloads, keyed by class name, in place of the passed one.
 */
package draneren

import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.className
import app.ui.binding.HistoryBonusItemBinding
import com.welteza.app.model.uiValue
import history.CoefficientItem
import app.util.setTextIfChanged
import java.util.HashMap

class CoefficientItemHolder(
    binding: HistoryBonusItemBinding,
) : FlexibleBindingViewHolder<CoefficientItem, HistoryBonusItemBinding>(binding) {

    override fun bind(item: FlexibleItem, payload: Any?, payloads: HashMap<Any?, Any?>) {
        item as CoefficientItem
        val newItem = payloads[item.className] as? CoefficientItem
            ?: item

        with(binding) {
            valueText.setTextIfChanged(newItem.coefficient.uiValue)
        }
    }
}
