/*
 * Binds a BonusItem to a card row and turns taps into navigation commands. The two click handlers
 * are set once in init and read the item and listener fields, which bind replaces every time the
 * holder is reused, so a tap acts on the item bound most recently. Bind prefers an updated
 * BonusItem stored in the payload map under the item's class name, then sets the icon, the texts
 * and the fade between the value and its hidden form.
 */
package app.braneVan

import adapter.FlexibleBindingViewHolder
import adapter.className
import app.balance.items.BonusItem
import app.profile.header.NavCmdEvents
import app.ui.binding.CardInfoBinding
import app.util.AndroidUtils
import app.util.animateAlpha
import app.util.booleanToFloat
import app.util.getItemContext
import app.util.loadResourceImage
import app.util.setImageTintColor
import app.util.setOnClickAction
import app.util.setTextIfChanged
import app.util.setVisibleOrGone
import java.util.HashMap

class ActionItemHolder(
    binding: CardInfoBinding
) : FlexibleBindingViewHolder<BonusItem, CardInfoBinding>(binding) {
    /**
     * Null until the first bind; both click handlers ignore taps while it is null.
     */
    private var item: BonusItem? = null
    private var navigationListener: NavCmdEvents? = null

    init {
        binding.root.setOnClickAction {
            val viewModel = item
            if (viewModel != null) {
                navigationListener?.navigate(null, viewModel.navCmd)
            }
        }

        binding.iconView.setOnClickAction {
            val viewModel = item
            if (viewModel != null) {
                val navCmd = viewModel.additionNavCmd
                if (navCmd != null) {
                    navigationListener?.navigate(null, navCmd)
                }
            }
        }
    }

    override fun bind(item: BonusItem, listener: Any?, payloads: HashMap<Any?, Any?>) {
        val viewModel = payloads[item.className] as? BonusItem ?: item
        this.item = viewModel
        // A listener that is not NavCmdEvents becomes null, so taps on this row then do nothing.
        navigationListener = listener as? NavCmdEvents

        val tint = AndroidUtils.getColorStateList(getItemContext(),viewModel.additionActionTintResId)?.defaultColor

        binding.apply {
            iconView.setImageTintColor(tint)

            iconView.loadResourceImage(viewModel.additionActionIconResId)

            // The icon is hidden when there is no second command, which matches its click handler
            // doing nothing for such items.
            iconView.setVisibleOrGone(viewModel.additionNavCmd != null)

            subtitleView.setTextIfChanged(viewModel.bonusName)

            valueView.setTextIfChanged(viewModel.bonusValue)

            titleView.setTextIfChanged(viewModel.bonusHiddenValue)

            // Value and title get opposite alpha targets from isBalanceHidden, so hiding the
            // balance fades the value out and the hidden text in.
            valueView.animateAlpha((!viewModel.isBalanceHidden).booleanToFloat(),500, false)

            titleView.animateAlpha(viewModel.isBalanceHidden.booleanToFloat(),500, false)
        }
    }

    override fun onRecycled() {}
}
