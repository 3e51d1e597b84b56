/*
 * Binds a row whose divider end margin comes from the item's uiSpace, converted to pixels by a
 * SpaceDimens instance built from the item context.
 */
package app.braneVan

import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.className
import app.balance.items.TransactionLoadItem
import app.stake.view.SpaceDimens
import app.ui.binding.ConstraintViewBinding
import app.util.getItemContext
import app.util.setMarginEnd

class TransactionInfoViewHolder(
    binding: ConstraintViewBinding,
) : FlexibleBindingViewHolder<TransactionLoadItem, ConstraintViewBinding>(binding) {

    /**
     * Lazy, so the context is first read inside bind and the same instance is reused on every
     * later bind of this holder.
     */
    private val formatter: SpaceDimens by lazy {
        SpaceDimens(context = getItemContext())
    }

    override fun bind(item: FlexibleItem, bindingContext: Any?, payloads: HashMap<Any?, Any?>) {
        val item = payloads[item.className()] as? TransactionLoadItem ?: (item as TransactionLoadItem)

        binding.divider.setMarginEnd(formatter.toPixels(uiSpace = item.uiSpace))
    }
}
