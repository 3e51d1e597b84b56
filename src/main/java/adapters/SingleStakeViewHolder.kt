/*
 * Binds a row with a single stake: a title showing the stake name and a value view with its
 * progress bar. stake and listener are updated on each bind and read by the title and value click
 * lambdas and by the long-click helper held in views. Unlike the two-stake holders, bind does no
 * null check on the stake, so it is always passed to bindStake and never reset.
 */
package adapters

import adapter.FlexibleItem
import adapter.className
import app.match.items.StakeDefaultItem
import app.ui.binding.ConstraintProgressMessageBinding
import app.uicore.LongClickHelper
import app.util.setEnabledIfChanged
import app.util.setOnClickAction
import app.util.setSelectedIfChanged
import app.util.setTextIfChanged
import callbacks2.CouponListener
import com.welteza.app.model.ChangeDirection
import com.welteza.app.model.StakeModel
import java.util.HashMap

class SingleStakeViewHolder : StakeViewHolder2<StakeDefaultItem, ConstraintProgressMessageBinding> {

    var stake: StakeModel? = null
    var listener: CouponListener? = null

    val views = StakeViews(
        progressBar = binding.progressBar,
        valueTextView = binding.valueTextView,
        valueBackgroundView = binding.valueBackgroundView,
        lansaVoTouchListener = LongClickHelper(
            binding.valueBackgroundView,
            longClickAction = {
                stake?.let { listener?.onStake(it) }
            },
            cancelTouchAction = {
                listener?.onClear()
            }
        )

    )

    /**
     * Both the title and the value background forward the stake's couponItemState on a tap, while
     * only the value background carries the long-press handling.
     */
    constructor(binding: ConstraintProgressMessageBinding) : super(binding) {

        binding.titleText.setOnClickAction { stake?.let { listener?.onCouponItem(it.couponItemState) } }
        binding.valueBackgroundView.setOnClickAction { stake?.let { listener?.onCouponItem(it.couponItemState) } }

    }

    override fun bind(item: FlexibleItem, model: Any?, payloads: HashMap<Any?, Any?>) {
        // A payload may carry a newer copy of the item
        val itm = payloads[className(item)] as? StakeDefaultItem ?: item as StakeDefaultItem
        stake = itm.stakeModel
        listener = model as? CouponListener?

        binding.titleText.setBackgroundResource(itm.columnIndex)
        binding.valueBackgroundView.setBackgroundResource(itm.columnCount)

        val stakeModel = itm.stakeModel
        val name = stakeModel.stake.name.value

        binding.titleText.apply {
            setTextIfChanged(name)
            setEnabledIfChanged(stakeModel.enabled)
            setSelectedIfChanged(stakeModel.selected)
        }

        (payloads["StakeDefaultItem_change_direction"] as? ChangeDirection).let {
            // The direction is null when the payload lacks the key, and bindStake still runs with
            // it.
            bindStake(views, stakeModel, it)
        }
    }
}
