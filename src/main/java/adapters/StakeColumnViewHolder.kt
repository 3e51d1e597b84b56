/*
 * Shows one stake cell in a column grid, with the stake's title and a value area that bindStake
 * and resetBundle from StakeViewHolder2 update through valueViews. bind stores the current stake
 * and the listener cast to CouponListener. The tap handler from init and the long-press and cancel
 * actions of the LongClickHelper read those fields when events arrive. A tap sends the stake's
 * coupon item state, a long press sends the stake itself, and the cancel action calls onClear. A
 * cell may have no stake, and it is then blanked and disabled.
 */
package adapters

import adapter.FlexibleItem
import adapter.className
import app.match.items.StakeColumnItem
import app.ui.binding.ProgressItemBinding4
import app.uicore.LongClickHelper
import app.util.setEnabledIfChanged
import app.util.setOnClickAction
import app.util.setSelectedIfChanged
import app.util.setTextIfChanged
import callbacks2.CouponListener
import com.welteza.app.model.ChangeDirection
import com.welteza.app.model.StakeModel
import java.util.HashMap

class StakeColumnViewHolder(binding: ProgressItemBinding4) :
    StakeViewHolder2<StakeColumnItem, ProgressItemBinding4>(binding) {

    /**
     * The lambdas are created here but read stake and stakeListener only when a touch happens, so
     * touches before the first bind find them null and are dropped.
     */
    private val valueViews = StakeViews(
        progressBar = binding.progressBar,
        valueTextView = binding.valueTextView,
        valueBackgroundView = binding.valueBackgroundView,
        lansaVoTouchListener = LongClickHelper(
            view = binding.valueBackgroundView,
            longClickAction = {
                val stake = stake ?: return@LongClickHelper
                val listener = stakeListener ?: return@LongClickHelper
                listener.onStake(stake)
            },
            cancelTouchAction = {
                val listener = stakeListener ?: return@LongClickHelper
                listener.onClear()
            }
        )
    )

    private var stake: StakeModel? = null
    private var stakeListener: CouponListener? = null

    init {
        binding.valueBackgroundView.setOnClickAction {
            val stake = stake ?: return@setOnClickAction
            val listener = stakeListener ?: return@setOnClickAction
            val couponListener: CouponListener = listener
            couponListener.onCouponItem(stake.couponItemState)
        }
    }

    override fun bind(item: FlexibleItem, listener: Any?, payloads: HashMap<Any?, Any?>) {
        val rawItem = item as StakeColumnItem
        val newItem = payloads[rawItem.className] as? StakeColumnItem ?: rawItem

        // Direction of a value change sent with a partial update, or null when the payload holds
        // none under this key.
        val changeDirection = payloads["StakeColumnItem_change_direction"] as? ChangeDirection
        this.stake = newItem.stakeModel
        this.stakeListener = listener as? CouponListener

        with(binding.valueBackgroundView) {
            // cellIndex is passed straight through as the background resource id.
            setBackgroundResource(newItem.cellIndex)
        }

        val model = newItem.stakeModel

        with(binding.titleText) {
            // An empty cell gets no title, is neither enabled nor selected, and has its value
            // views reset instead of bound.
            if (model == null) {
                setTextIfChanged(null)
                setEnabledIfChanged(false)
                setSelectedIfChanged(false)

                resetBundle(valueViews)
            } else {
                setTextIfChanged(model.stake.name.value)
                setEnabledIfChanged(model.enabled)
                setSelectedIfChanged(model.selected)

                bindStake(valueViews, model, changeDirection)
            }
        }
    }
}
