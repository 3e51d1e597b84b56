/*
 * Binds a finished deposit or withdrawal card: a direction icon, selected-state styling, the
 * amount, name, formatted date and a divider that is indented unless the row is last. Each bind
 * saves the item and an ItemListener from the binding context, and the root frame's click handler,
 * set once in init, reports the saved transaction as removed.
 */
package app.braneVan

import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.className
import app.balance.items.FinishedTransactionItem
import app.listeners.ItemListener
import app.ui.binding.TintedCardBinding
import app.util.DateFormats
import app.util.animateAlpha
import app.util.booleanToFloat
import app.util.getItemContext
import app.util.loadResourceImage
import app.util.setMarginStart
import app.util.setOnClickAction
import app.util.setSelectedIfChanged
import app.util.setTextIfChanged
import com.welteza.app.bet.R
import com.welteza.app.model.getUIAmount
import java.text.SimpleDateFormat

class TransactionViewHolder(
    binding: TintedCardBinding,
) : FlexibleBindingViewHolder<FinishedTransactionItem, TintedCardBinding>(binding) {

    private var currentItem: FinishedTransactionItem? = null
    private var listener: ItemListener? = null

    /**
     * Lazy because the item context is first needed during bind; the pixel size is then cached for
     * the holder's lifetime.
     */
    private val normalSpace: Int by lazy {
        getItemContext().resources.getDimensionPixelSize(R.dimen.normalSpace)
    }

    /**
     * One formatter per holder, reused for every date this holder shows.
     */
    private val dateFormat: SimpleDateFormat = DateFormats.createDateTimeFormat()

    init {
        binding.rootFrame.setOnClickAction {
            currentItem?.let {
                listener?.onItemRemoved(it.transaction)
            }
        }
    }

    override fun bind(item: FlexibleItem, bindingContext: Any?, payloads: HashMap<Any?, Any?>) {
        val item = payloads[item.className()] as? FinishedTransactionItem ?: (item as FinishedTransactionItem)
        currentItem = item
        listener = bindingContext as? ItemListener

        val arrowImageId =
            if (item.transaction.isDeposit) R.drawable.ic_deposit else R.drawable.ic_withdraw
        binding.arrowImage.loadResourceImage(arrowImageId)

        // deposits and withdrawals are styled through the selected state
        binding.subtitleText.setSelectedIfChanged(item.transaction.isDeposit)

        binding.titleText.setSelectedIfChanged(item.transaction.isDeposit)

        binding.tintedIcon.setSelectedIfChanged(item.transaction.isDeposit)

        val betCurrency = item.betCurrency
        // Same complementary scheme as the fades below: a hidden balance puts getUIAmount(true,
        // ...) in titleText and clears subtitleText, and a visible balance does the reverse.
        if (item.isBalanceHidden) {
            binding.subtitleText.setTextIfChanged("")
            binding.titleText.setTextIfChanged(item.transaction.getUIAmount(true, betCurrency))
        } else {
            binding.subtitleText.setTextIfChanged(item.transaction.getUIAmount(false, betCurrency))
            binding.titleText.setTextIfChanged("")
        }

        binding.subtitleText.animateAlpha(item.isBalanceHidden.not().booleanToFloat(), 500L, false)
        binding.titleText.animateAlpha(item.isBalanceHidden.booleanToFloat(), 500L, false)

        binding.valueText.setTextIfChanged(item.transaction.name)

        binding.captionText.setTextIfChanged(
            DateFormats.formatTimestamp(timestamp = item.transaction.date, format = dateFormat)
        )

        // The last row's divider starts at the edge with zero margin, while every other row is
        // inset by normalSpace pixels.
        if (item.isLast) {
            binding.dividerView.setMarginStart(0)
        } else {
            binding.dividerView.setMarginStart(normalSpace)
        }
    }

    override fun onRecycled() {
        // do nothing
    }
}
