/*
 * Renders one coupon progress panel in which five text views act as steps, and the item's state2
 * decides how far along the panel is. bind takes the item, or a newer copy from the payloads map,
 * and writes the five texts. From that one state it then derives, for each view, the selected and
 * activated flags and the font, plus the progress bar value and an optional hint label. Views up
 * to and including the current step are selected, and only the current one is activated and bold.
 * The listener comes from the payload on each bind, and the click handler set once in init reads
 * it at click time.
 */
package app.coupon4

import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.className
import com.welteza.app.bet.R
import app.coupon2.CouponActions
import app.ui.binding.ProgressPanelBinding
import ui.coupon.CouponItem3
import ui.coupon.CouponItem3.CouponItemState2
import app.util.getItemContext
import app.util.loadFont
import app.util.setActivatedIfChanged
import app.util.setProgressAnimated
import app.util.setSelectedIfChanged
import app.util.setTextIfChanged
import app.util.setTextResId
import app.util.setTypefaceIfChanged
import app.util.setVisibleOrGone
import app.util.setOnClickAction
import java.util.HashMap

class CouponItemViewHolder2(binding: ProgressPanelBinding) :
    FlexibleBindingViewHolder<CouponItem3, ProgressPanelBinding>(binding) {

    /**
     * Loaded on the first bind that asks for them, then reused by this holder's later binds.
     */
    private val regularFont by lazy { loadFont(R.font.cera_pro_medium, getItemContext()) }
    private val boldFont by lazy { loadFont(R.font.cera_pro_bold, getItemContext()) }

    /**
     * Replaced on every bind; when the payload is not a CouponActions it becomes null and a click
     * does nothing.
     */
    var listener: CouponActions? = null

    init {
        // Registered once per holder; because it reads listener only when tapped, a recycled
        // holder calls the listener from its most recent bind.
        binding.contentLayout.setOnClickAction { listener?.resetCoupon() }
    }

    override fun bind(item: FlexibleItem, payload: Any?, payloads: HashMap<Any?, Any?>) {
        // The cast throws ClassCastException if the adapter hands this holder any other item type.
        var castedItem = item as CouponItem3
        // A newer item passed in the payloads replaces the bound one
        val lastItem = payloads[castedItem.className()] as? CouponItem3
        if (lastItem != null) {
            castedItem = lastItem
        }
        listener = payload as? CouponActions
        with(binding) {
            // The five texts are copied as they are; no view is hidden here, even when state2
            // leaves it unselected.
            captionView.setTextIfChanged(castedItem.val2)
            val amountText = castedItem.val3
            amountView.setTextIfChanged(amountText)
            val balanceText = castedItem.val4
            balanceView.setTextIfChanged(balanceText)
            val statusText = castedItem.val5
            statusView.setTextIfChanged(statusText)
            val actionText = castedItem.val6
            actionView.setTextIfChanged(actionText)

            // Each case marks every view before and at the step as selected, and only the step's
            // own view as activated. Example: TRES gives caption and amount selected, balance
            // selected and activated, and status and action neither; CINCO selects all five and
            // activates only actionView.
            when (castedItem.state2) {
                CouponItemState2.UNO -> {
                    captionView.setSelectedIfChanged(true)
                    captionView.setActivatedIfChanged(true)

                    amountView.setSelectedIfChanged(false)
                    amountView.setActivatedIfChanged(false)

                    balanceView.setSelectedIfChanged(false)
                    balanceView.setActivatedIfChanged(false)

                    statusView.setSelectedIfChanged(false)
                    statusView.setActivatedIfChanged(false)

                    actionView.setSelectedIfChanged(false)
                    actionView.setActivatedIfChanged(false)
                }
                CouponItemState2.DOS -> {
                    captionView.setSelectedIfChanged(true)
                    captionView.setActivatedIfChanged(false)

                    amountView.setSelectedIfChanged(true)
                    amountView.setActivatedIfChanged(true)

                    balanceView.setSelectedIfChanged(false)
                    balanceView.setActivatedIfChanged(false)

                    statusView.setSelectedIfChanged(false)
                    statusView.setActivatedIfChanged(false)

                    actionView.setSelectedIfChanged(false)
                    actionView.setActivatedIfChanged(false)
                }
                CouponItemState2.TRES -> {
                    captionView.setSelectedIfChanged(true)
                    captionView.setActivatedIfChanged(false)

                    amountView.setSelectedIfChanged(true)
                    amountView.setActivatedIfChanged(false)

                    balanceView.setSelectedIfChanged(true)
                    balanceView.setActivatedIfChanged(true)

                    statusView.setSelectedIfChanged(false)
                    statusView.setActivatedIfChanged(false)

                    actionView.setSelectedIfChanged(false)
                    actionView.setActivatedIfChanged(false)
                }
                CouponItemState2.CUATRO -> {
                    captionView.setSelectedIfChanged(true)
                    captionView.setActivatedIfChanged(false)

                    amountView.setSelectedIfChanged(true)
                    amountView.setActivatedIfChanged(false)

                    balanceView.setSelectedIfChanged(true)
                    balanceView.setActivatedIfChanged(false)

                    statusView.setSelectedIfChanged(true)
                    statusView.setActivatedIfChanged(true)

                    actionView.setSelectedIfChanged(false)
                    actionView.setActivatedIfChanged(false)
                }
                CouponItemState2.CINCO -> {
                    captionView.setSelectedIfChanged(true)
                    captionView.setActivatedIfChanged(false)

                    amountView.setSelectedIfChanged(true)
                    amountView.setActivatedIfChanged(false)

                    balanceView.setSelectedIfChanged(true)
                    balanceView.setActivatedIfChanged(false)

                    statusView.setSelectedIfChanged(true)
                    statusView.setActivatedIfChanged(false)

                    actionView.setSelectedIfChanged(true)
                    actionView.setActivatedIfChanged(true)
                }
                else -> {
                    // Any other state2 value clears both flags on all five views.
                    captionView.setSelectedIfChanged(false)
                    captionView.setActivatedIfChanged(false)

                    amountView.setSelectedIfChanged(false)
                    amountView.setActivatedIfChanged(false)

                    balanceView.setSelectedIfChanged(false)
                    balanceView.setActivatedIfChanged(false)

                    statusView.setSelectedIfChanged(false)
                    statusView.setActivatedIfChanged(false)

                    actionView.setSelectedIfChanged(false)
                    actionView.setActivatedIfChanged(false)
                }
            }
            // When state2 is one of the five listed values, exactly one view gets the bold font,
            // the same one activated above; for any other value all five stay regular.
            val firstTypeface = if (castedItem.state2 == CouponItemState2.UNO) {
                boldFont
            } else {
                regularFont
            }
            captionView.setTypefaceIfChanged(firstTypeface)

            val secondTypeface = if (castedItem.state2 == CouponItemState2.DOS) {
                boldFont
            } else {
                regularFont
            }
            amountView.setTypefaceIfChanged(secondTypeface)

            val thirdTypeface = if (castedItem.state2 == CouponItemState2.TRES) {
                boldFont
            } else {
                regularFont
            }
            balanceView.setTypefaceIfChanged(thirdTypeface)

            val fourthTypeface = if (castedItem.state2 == CouponItemState2.CUATRO) {
                boldFont
            } else {
                regularFont
            }
            statusView.setTypefaceIfChanged(fourthTypeface)

            val fifthTypeface = if (castedItem.state2 == CouponItemState2.CINCO) {
                boldFont
            } else {
                regularFont
            }
            actionView.setTypefaceIfChanged(fifthTypeface)

            // progressInt comes from the state itself, so the bar moves with every state change
            // and is always animated, including on the first bind of a recycled holder.
            val progress = castedItem.state2.progressInt
            progressBar.setProgressAnimated(progress, animated = true)


            // A null hintRes hides the label so it takes no layout space; a non-null id shows the
            // label with that text.
            val labelResId = castedItem.hintRes
            labelView.setTextResId(labelResId)
            labelView.setVisibleOrGone(labelResId != null)
        }
    }
}
