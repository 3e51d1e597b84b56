package ui.coupon

import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.ViewBindingItem
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.coupon4.CouponItemViewHolder2
import app.ui.binding.ProgressPanelBinding
import com.welteza.app.bet.R

/**
 * The express bonus scale at the head of an express coupon: five percentages (val2..val6), the
 * slot of the current bonus (state2) and an optional hint under the scale.
 */
class CouponItem3(
    val val2: String,
    val val3: String,
    val val4: String,
    val val5: String,
    val val6: String,
    val state2: CouponItemState2,
    val hintRes: Int?,
) : ViewBindingItem<ProgressPanelBinding>() {

    /** The current slot; the bar fills up to it. CERO marks none. */
    enum class CouponItemState2(val progressInt: Int) {
        CERO(0),
        UNO(0),
        DOS(25),
        TRES(50),
        CUATRO(75),
        CINCO(100),
    }

    // There is one scale per coupon, so any two scales are the same row.
    override fun isSameItem(otherItem: FlexibleItem): Boolean = otherItem is CouponItem3

    override fun isContentSame(otherItem: FlexibleItem): Boolean {
        return otherItem is CouponItem3 && otherItem.val2 == val2 && otherItem.val3 == val3 &&
            otherItem.val4 == val4 && otherItem.val5 == val5 && otherItem.val6 == val6 &&
            otherItem.state2 == state2 && otherItem.hintRes == hintRes
    }

    override fun inflateBinding(layoutInflater: LayoutInflater, parent: ViewGroup): ProgressPanelBinding {
        val view = layoutInflater.inflate(R.layout.item_coupon_express_bonus, parent, false)
        return ProgressPanelBinding(
            view as ConstraintLayout,
            view.findViewById<AppCompatTextView>(R.id.label_view),
            view.findViewById<AppCompatTextView>(R.id.caption_view),
            view.findViewById<AppCompatTextView>(R.id.amount_view),
            view.findViewById<AppCompatTextView>(R.id.balance_view),
            view.findViewById<AppCompatTextView>(R.id.status_view),
            view.findViewById<AppCompatTextView>(R.id.action_view),
            view.findViewById<ProgressBar>(R.id.progress_bar),
            view.findViewById<ConstraintLayout>(R.id.content_layout),
        )
    }

    override fun createBindingViewHolder(binding: ProgressPanelBinding): FlexibleBindingViewHolder<*, *> {
        return CouponItemViewHolder2(binding)
    }
}
