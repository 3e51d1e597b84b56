/*
 * Binds a header row of two labels, putting label1 into label and label2 into value, and takes the
 * item from the payloads when a newer copy is present there.
 */
package adapters

import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.className
import app.match.items.StakeDoubleType2HeaderItem
import app.ui.binding.LabelPairBinding
import app.util.setEnabledIfChanged
import app.util.setTextIfChanged
import java.util.HashMap

class StakeTextViewHolder : FlexibleBindingViewHolder<StakeDoubleType2HeaderItem, LabelPairBinding> {

    /**
     * The divider is disabled only here; bind leaves it as set.
     */
    constructor(binding: LabelPairBinding) : super(binding) {
        binding.divider.setEnabledIfChanged(false)

    }

    override fun bind(item: FlexibleItem, model: Any?, payloads: HashMap<Any?, Any?>) {
        // A payload may carry a newer copy of the item
        val itm =
            payloads[className(item)] as? StakeDoubleType2HeaderItem ?: item as StakeDoubleType2HeaderItem
        binding.label.setTextIfChanged(itm.label1)
        binding.value.setTextIfChanged(itm.label2)
    }
}
