/*
 * Shows one bonus as a card and sends its clicks to a listener. bind stores the bonus item,
 * preferring a changed item from the payloads, and stores the listener taken from data. It then
 * sets the texts and enabled states, and chooses which of the select button and the info icon is
 * visible. The click handlers set up at construction read those two fields only when a click
 * happens, so they act on the most recently bound item and listener.
 */
package app.bonus.ui

import adapter.FlexibleBindingViewHolder
import adapter.className
import bonus.BonusItem
import databinding.ItemBonus2Binding
import listeners.BonusActionListener
import adapter.FlexibleItem
import app.util.formatAmount
import app.util.setEnabledIfChanged
import app.util.setVisibleOrGone
import app.util.setOnClickAction
import app.util.setTextIfChanged
import app.util.withCurrentUserCurrency

class BonusItemViewHolder(
    binding: ItemBonus2Binding
) : FlexibleBindingViewHolder<BonusItem, ItemBonus2Binding>(binding) {

    init {
        // An active bonus is selected straight away, while an inactive one opens its info instead.
        // Before the first bind, or when no listener was passed, the click does nothing.
        binding.cardView.setOnClickAction {
            val bonusItem = bonusItem
            if (bonusItem != null) {
                val bonusListener = this.bonusListener
                if (bonusListener != null) {
                    if (bonusItem.isActive) {
                        bonusListener.onBonusSelect(bonusItem.bonus)
                    } else {
                        bonusListener.onBonusInfoClick(bonusItem.bonus)
                    }
                }
            }
        }
        binding.selectButton.setOnClickAction {
            val bonusItem = bonusItem
            if (bonusItem != null) {
                val bonusListener = this.bonusListener
                if (bonusListener != null) {
                    bonusListener.onBonusSelect(bonusItem.bonus)
                }
            }
        }
    }

    var bonusItem: BonusItem? = null
    var bonusListener: BonusActionListener? = null

    override fun bind(item: FlexibleItem, data: Any?, payloads: HashMap<Any?, Any?>) {
        item as BonusItem
        // A changed item from the payloads takes the place of the bound one
        val bonusItem = payloads[item.className()] as? BonusItem
            ?: item
        this.bonusItem = bonusItem
        // Data that is not a BonusActionListener clears the listener, which turns both click
        // handlers into no-ops.
        bonusListener = data as? BonusActionListener

        // Whether the card and button can be clicked follows isEnabled, while the text state below
        // follows isActive, so the two flags can disagree.
        binding.cardView.setEnabledIfChanged(bonusItem.isEnabled)
        binding.selectButton.setEnabledIfChanged(bonusItem.isEnabled)
        bonusItem.bonus.apply {
            binding.nameTextView.setTextIfChanged(title)
            binding.nameTextView.setEnabledIfChanged(bonusItem.isActive)
            binding.valueTextView.setTextIfChanged(value.formatAmount().withCurrentUserCurrency(false))
            binding.valueTextView.setEnabledIfChanged(bonusItem.isActive)
        }

        // Exactly one of the select button and the info icon is shown, so an inactive bonus offers
        // only the info route.
        binding.selectButton.setVisibleOrGone(bonusItem.isActive)
        binding.infoImageView.setVisibleOrGone(!bonusItem.isActive)
    }
}
