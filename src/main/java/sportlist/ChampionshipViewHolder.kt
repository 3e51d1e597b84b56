/*
 * Row holder for a championship in the sport list that shows its match count and name and reports
 * a footer tap to a listener. The listener and the item both arrive through bind and are kept in
 * fields, so the click handler set up once in init always acts on the most recently bound row.
 */
package sportlist

import adapter.FlexibleBindingViewHolder
import adapter.className
import app.listeners3.BetActionListener
import databinding.ItemLineChampBinding as DualTextBinding
import app.util.getItemContext
import app.util.setMarginStart
import app.util.setOnClickAction
import app.util.setTextIfChanged
import app.util.setVisibleOrGone
import com.welteza.app.bet.R
import lineitems.holders.ChampionshipItem

class ChampionshipViewHolder(
    binding: DualTextBinding
) : FlexibleBindingViewHolder<ChampionshipItem, DualTextBinding>(binding) {

    private var listener: BetActionListener? = null

    private var currentItem: ChampionshipItem? = null

    /**
     * Lazy because the item context is only needed, and read, on the first unhighlighted bind.
     */
    private val normalSpace: Int by lazy {
        getItemContext().resources.getDimensionPixelSize(R.dimen.normalSpace)
    }

    init {
        binding.footerLayout.setOnClickAction {
            currentItem?.let { listener?.onBetAction(it.sport, it.championship) }
        }
    }

    /**
     * An updated item stored in payloads under the item's class name wins over the item passed in.
     * A payload that is not a BetActionListener clears the listener, so later taps do nothing.
     */
    override fun bind(item: ChampionshipItem, payload: Any?, payloads: HashMap<Any?, Any?>) {
        val updatedItem = payloads[className(item)] as? ChampionshipItem

        val modelItem = updatedItem ?: item

        listener = payload as? BetActionListener
        currentItem = modelItem

        binding.primaryText.setTextIfChanged(modelItem.championship.matchesCount?.toString())
        // A null matchesCount hides the count view entirely rather than showing empty text.
        binding.primaryText.setVisibleOrGone(modelItem.championship.matchesCount != null)

        binding.secondaryText.setTextIfChanged(modelItem.championship.name)

        // Highlighted rows get a full-width divider; others are indented by normalSpace.
        val margin = if (modelItem.highlighted) {
            0
        } else {
            normalSpace
        }
        binding.dividerView.setMarginStart(margin)
    }
}
