/*
 * Shows the last stake cell of a column: a title plus a value area driven by bindStake from
 * StakeViewHolder2. bind records the stake and the listener cast to CouponListener. The init tap
 * handler and the LongClickHelper long-press and cancel actions read these when events arrive: a
 * tap sends the coupon item state, a long press sends the stake, and a cancel calls onClear.
 * Unlike the column cell, the model is used without a null check, so there is no empty-cell path
 * and no background change.
 */
package adapters

import adapter.FlexibleItem
import adapter.className
import app.match.items.StakeColumnLastItem
import app.ui.binding.ConstraintProgressBinding
import app.uicore.LongClickHelper
import app.util.setEnabledIfChanged
import app.util.setOnClickAction
import app.util.setSelectedIfChanged
import app.util.setTextIfChanged
import callbacks2.CouponListener
import com.welteza.app.model.ChangeDirection
import com.welteza.app.model.StakeModel
import java.util.HashMap

class StakeViewHolder(binding: ConstraintProgressBinding) :
    StakeViewHolder2<StakeColumnLastItem, ConstraintProgressBinding>(binding) {

    /**
     * Long-press or cancel events that arrive before the first bind find stake or listener null
     * and are dropped.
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
        val rawItem = item as StakeColumnLastItem
        val newItem = payloads[rawItem.className] as? StakeColumnLastItem ?: rawItem

        // The change direction is read under this item type's own key and is null when the payload
        // carries none.
        val changeDirection = payloads["StakeColumnLastItem_change_direction"] as? ChangeDirection
        val model = newItem.stakeModel
        this.stake = model
        this.stakeListener = listener as? CouponListener

        with(binding.titleText) {
            setTextIfChanged(model.stake.name.value)
            setEnabledIfChanged(model.enabled)
            setSelectedIfChanged(model.selected)
        }

        bindStake(valueViews, model, changeDirection)
    }
}
