package app.bonus.ui

import adapter.FlexibleBindingViewHolder
import adapter.className
import bonus.BonusItem
import databinding.BonusItemBinding
import listeners.BonusActionListener
import util.formatAmount
import util.isEnabledIfChanged
import util.isVisibleOrGone
import app.util.setOnClickAction
import app.util.setTextIfChanged
import app.util.withCurrentUserCurrency

class BonusItemViewHolder(
    binding: BonusItemBinding
) : FlexibleBindingViewHolder<BonusItem, BonusItemBinding>(binding) {

    /**
     * Handlers are set once and read bonusItem and bonusListener at click time, so they act on the
     * last bound item. Before bind, or with no listener, clicks do nothing.
     */
    init {
        binding.secondCard.setOnClickAction {
            val bonusItem = bonusItem
            if (bonusItem != null) {
                val bonusListener = this.bonusListener
                if (bonusListener != null) {
                    // A card tap on an active bonus selects it; on an inactive one it opens the
                    // bonus info instead.
                    if (bonusItem.isActive) {
                        bonusListener.onBonusSelect(bonusItem.bonus)
                    } else {
                        bonusListener.onBonusInfoClick(bonusItem.bonus)
                    }
                }
            }
        }
        // The icon always selects. It is only visible for active bonuses.
        binding.secondIcon.setOnClickAction {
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

    override fun bind(item: BonusItem, data: Any?, payloads: HashMap<Any?, Any?>) {
        // A changed item from the payloads takes the place of the bound one
        val bonusItem = payloads[item.className()] as? BonusItem
            ?: item
        this.bonusItem = bonusItem
        // Data of any other type clears the listener, which silences both clicks.
        bonusListener = data as? BonusActionListener

        binding.secondCard.isEnabledIfChanged = bonusItem.isEnabled
        binding.secondIcon.isEnabledIfChanged = bonusItem.isEnabled
        bonusItem.bonus.apply {
            binding.titleText.setTextIfChanged(title)
            binding.titleText.isEnabledIfChanged = bonusItem.isActive
            binding.secondTitle.setTextIfChanged(formatAmount(value).withCurrentUserCurrency(false))
            binding.secondTitle.isEnabledIfChanged = bonusItem.isActive
        }

        // Exactly one of the two icons is shown: secondIcon when active, icon otherwise.
        binding.secondIcon.isVisibleOrGone = bonusItem.isActive
        binding.icon.isVisibleOrGone = !bonusItem.isActive
    }
}
