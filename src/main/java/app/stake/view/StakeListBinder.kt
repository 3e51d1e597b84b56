/*
 * Spreads a list of stakes over a row of StakeItemHolders when sizeChecker accepts the list size,
 * and otherwise clears every holder and hides the container. The first stake goes to the right
 * holder, the last to the left holder, and the stakes between fill otherItems in order; surplus
 * holders get null and clear themselves. The up, down and neutral colours are resolved once at
 * construction and passed into every bind.
 */
package app.stake.view

import android.content.res.ColorStateList
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.util.getColorStateList
import app.util.setEnabledIfChanged
import app.util.setVisibleOrGone
import callbacks2.CouponListener
import com.welteza.app.bet.R
import com.welteza.app.model.StakeChanges
import com.welteza.app.model.StakeModel

class StakeListBinder(
    topBackground: View,
    private val sizeChecker: (Int) -> Boolean,
    private val containerView: ConstraintLayout,
    private val leftItem: StakeItemHolder?,
    private val rightItem: StakeItemHolder?,
    private val otherItems: List<StakeItemHolder>
) {

    private val upColor: ColorStateList?
    private val downColor: ColorStateList?
    private val neutralColor: ColorStateList?

    init {
        val context = containerView.context
        upColor = getColorStateList(context, R.color.stake_value_text_up_color)
        downColor = getColorStateList(context, R.color.stake_value_text_down_color)
        // The neutral colour is looked up by an attribute id, not a colour resource id.
        neutralColor = getColorStateList(context, R.attr.stakeValueTextColor)

        // Disabled once here; bind never changes topBackground.
        topBackground.setEnabledIfChanged(false)
    }

    fun bind(
        stakes: List<StakeModel>,
        listener: CouponListener?,
        changes: StakeChanges?,
        useAlternativeName: Boolean
    ) {
        // sizeChecker must reject an empty list, because first() and last() throw on one. With a
        // single stake, first and last are the same element, so both side holders show it.
        if (sizeChecker(stakes.size)) {
            rightItem?.bind(
                stake = stakes.first(),
                listener = listener,
                changes = changes,
                useAlternativeName = useAlternativeName,
                upColor = upColor,
                downColor = downColor,
                neutralColor = neutralColor
            )
            leftItem?.bind(
                stake = stakes.last(),
                listener = listener,
                changes = changes,
                useAlternativeName = useAlternativeName,
                upColor = upColor,
                downColor = downColor,
                neutralColor = neutralColor
            )
            // Example: stakes A, B, C, D give right A, left D, and otherStakes B, C; with three
            // otherItems the third receives null. With one stake, index 0 is also lastIndex, so
            // otherStakes is empty.
            val otherStakes = stakes
                .filterIndexed { index, _ -> index != 0 && index != stakes.lastIndex }
            otherItems.forEachIndexed { index, stakeItemHolder ->
                stakeItemHolder.bind(
                    stake = otherStakes.getOrNull(index),
                    listener = listener,
                    changes = changes,
                    useAlternativeName = useAlternativeName,
                    upColor = upColor,
                    downColor = downColor,
                    neutralColor = neutralColor
                )
            }
            containerView.setVisibleOrGone(true)
        } else {
            // Clearing every holder keeps old stakes and listeners from answering taps while the
            // container is hidden.
            rightItem?.clear()
            leftItem?.clear()
            otherItems.forEach { it.clear() }
            containerView.setVisibleOrGone(false)
        }
    }
}
