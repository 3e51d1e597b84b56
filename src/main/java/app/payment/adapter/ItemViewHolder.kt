/*
 * Binds one amount chip row. bind stores the item and the callback object, and the root click
 * handler set up once in init reads them later, so a click before the first bind does nothing. The
 * amount text is formatted for the user from the injected repository.
 */
package app.payment.adapter

import adapter.FlexibleBindingViewHolder
import adapter.className
import app.payment.callback.PaymentCallbacks
import app.payment.list.AmountChipItem
import app.repository.UserRepository2
import app.ui.binding.TextPairBinding3
import app.util.formatForUser
import app.util.setClickableIfChanged
import app.util.setOnClickAction
import app.util.setTextIfChanged
import koin.KoinComponent
import org.koin.core.component.inject
import java.util.HashMap

class ItemViewHolder(
    binding: TextPairBinding3,
) : FlexibleBindingViewHolder<AmountChipItem, TextPairBinding3>(binding), KoinComponent {
    /**
     * Koin's inject is lazy, so the repository is first resolved on the first bind.
     */
    private val userLazy: Lazy<UserRepository2> = inject()

    private var item: AmountChipItem? = null
    private var listener: PaymentCallbacks? = null

    init {
        binding.root.setOnClickAction {
            item?.let { listener?.onProviderSelected(it) }
        }
    }

    override fun bind(item: AmountChipItem, callbacks: Any?, payloads: HashMap<Any?, Any?>) {
        // A payload stored under the item's class name replaces the bound item when it is an
        // AmountChipItem.
        val itemWithChanges = payloads[item.className] as? AmountChipItem ?: item
        listener = callbacks as? PaymentCallbacks
        this.item = itemWithChanges

        binding.root.setClickableIfChanged(itemWithChanges.selected)
        binding.subtitleText.setTextIfChanged(
            formatForUser(userLazy.value.user, itemWithChanges.amount, showCurrencyName = true)
        )
    }
}
