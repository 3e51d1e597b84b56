/*
 * Binds one payment card row. bind caches the payment and the callback object, and the badge click
 * handler set up once in init reports the cached payment through onPaymentSelected. The badge
 * card's clickable state follows showMax and the content's selected state follows selected. The
 * label and icon are taken from the payment, and the limit text also needs the current user.
 */
package app.payment.adapter

import adapter.FlexibleBindingViewHolder
import adapter.className
import com.welteza.app.model.CropType
import com.welteza.app.model.Payment
import app.payment.callback.PaymentCallbacks
import app.payment.list.PaymentItem
import app.repository.UserRepository2
import app.ui.binding.CardTextImageBinding
import app.util.loadImage
import app.util.setClickableIfChanged
import app.util.setOnClickAction
import app.util.setSelectedIfChanged
import app.util.setTextIfChanged
import koin.KoinComponent
import org.koin.core.component.inject
import java.util.HashMap

class PaymentViewHolder(
    binding: CardTextImageBinding,
) : FlexibleBindingViewHolder<PaymentItem, CardTextImageBinding>(binding), KoinComponent {
    private val userLazy: Lazy<UserRepository2> = inject()

    private var payment: Payment? = null
    private var listener: PaymentCallbacks? = null

    init {
        binding.badgeCard.setOnClickAction {
            payment?.let { listener?.onPaymentSelected(it) }
        }
    }

    override fun bind(item: PaymentItem, callbacks: Any?, payloads: HashMap<Any?, Any?>) {
        // As in the amount chip holder, a PaymentItem payload stored under the class name
        // overrides the bound item.
        val itemWithChanges = payloads[item.className] as? PaymentItem ?: item
        payment = itemWithChanges.payment
        listener = callbacks as? PaymentCallbacks

        binding.badgeCard.setClickableIfChanged(itemWithChanges.showMax)
        binding.content.setSelectedIfChanged(itemWithChanges.selected)

        val user = userLazy.value.user
        binding.label.setTextIfChanged(itemWithChanges.payment.getMaxLimitText(user))
        binding.icon.loadImage(
            url = itemWithChanges.payment.getImageUrl(),
            cropType = CropType.NON,
            defaultImageResId = itemWithChanges.payment.imageResId
        )
    }
}
