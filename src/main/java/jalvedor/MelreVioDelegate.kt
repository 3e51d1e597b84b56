/*
 * Binds a WinnerItem to a text-and-icon row, and uses an updated item from the payloads when one
 * is present.
 */
package jalvedor

import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.className
import app.ui.binding.ConstraintTextIconBinding
import app.util.setSelectedIfChanged
import app.util.setTextIfChanged
import app.util.setVisibleOrGone
import app.winners.WinnerItem

class MelreVioDelegate(
    binding: ConstraintTextIconBinding
) : FlexibleBindingViewHolder<WinnerItem, ConstraintTextIconBinding>(binding) {

    override fun bind(item: FlexibleItem, payload: Any?, payloads: HashMap<Any?, Any?>) {
        val winnerItem = item as WinnerItem
        val largeTextItem =
            payloads[winnerItem.className()] as? WinnerItem ?: winnerItem

        bindBeginWithTrim(largeTextItem)
    }

    private fun bindBeginWithTrim(item: WinnerItem) {
        val winner = item.winner

        binding.run {
            valueText.setTextIfChanged(item.winner.prize)
            winner.couponsNumber.let { couponsNumber ->
                titleText.setTextIfChanged(couponsNumber)
                // The coupon title is hidden whenever its text is blank.
                titleText.setVisibleOrGone(couponsNumber.isNotBlank())
            }
            subtitleText.setTextIfChanged(winner.indexInCommonList.toString())
            val isYou = winner.isMine
            // The icon and the selected state of the title and subtitle all follow isMine, so the
            // user's own row is marked in three places.
            icon.setVisibleOrGone(isYou)
            titleText.setSelectedIfChanged(isYou)
            subtitleText.setSelectedIfChanged(isYou)
        }
    }
}
