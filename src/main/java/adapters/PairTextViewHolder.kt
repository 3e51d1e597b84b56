/*
 * Binds a header with two text labels taken from the item, preferring a newer copy of the item
 * passed in the payloads.
 */
package adapters

import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.className
import app.match.items.StakeDoubleType3HeaderItem
import app.ui.binding.ViewTextPairBinding
import app.util.setEnabledIfChanged
import app.util.setTextIfChanged
import java.util.HashMap

class PairTextViewHolder : FlexibleBindingViewHolder<StakeDoubleType3HeaderItem, ViewTextPairBinding> {

    /**
     * The divider is disabled once here and bind never touches it again.
     */
    constructor(binding: ViewTextPairBinding) : super(binding) {
        binding.dividerView.setEnabledIfChanged(false)
    }

    override fun bind(item: FlexibleItem, model: Any?, payloads: HashMap<Any?, Any?>) {
        // A payload may carry a newer copy of the item
        val itm = payloads[className(item)] as? StakeDoubleType3HeaderItem ?: item as StakeDoubleType3HeaderItem
        binding.firstText.setTextIfChanged(itm.label1)
        binding.secondText.setTextIfChanged(itm.label2)
    }
}
