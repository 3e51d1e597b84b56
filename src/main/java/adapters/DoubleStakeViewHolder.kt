/*
 * Binds a two-stake row that, unlike the named variant, has no per-stake name labels: only a title
 * and the two value views with their progress bars. stake1, stake2 and listener are replaced on
 * each bind and read at tap time by the click lambdas from the constructor and by the
 * LongClickHelper callbacks held in stake1Views and stake2Views. Each side goes to bindStake with
 * an optional change direction from the payloads, or is reset through resetBundle when its stake
 * is null.
 */
package adapters

import adapter.FlexibleItem
import adapter.className
import app.match.items.StakeDoubleType2Item
import app.ui.binding.ProgressTwoViewBinding
import app.uicore.LongClickHelper
import app.util.setClickableIfChanged
import app.util.setOnClickAction
import app.util.setTextIfChanged
import callbacks2.CouponListener
import com.welteza.app.model.ChangeDirection
import com.welteza.app.model.StakeModel
import java.util.HashMap

class DoubleStakeViewHolder : StakeViewHolder2<StakeDoubleType2Item, ProgressTwoViewBinding> {

    /**
     * Null here makes both the plain tap and the long press on the first value background do
     * nothing.
     */
    var stake1: StakeModel? = null
    var stake2: StakeModel? = null
    var listener: CouponListener? = null

    /**
     * A long press reports stake1 via onStake, while a cancelled touch calls onClear whichever
     * stake is bound.
     */
    val stake1Views = StakeViews(
        progressBar = binding.progressBar1,
        valueTextView = binding.stake1ValueTextView,
        valueBackgroundView = binding.stake1ValueBackgroundView,
        lansaVoTouchListener = LongClickHelper(
            binding.stake1ValueBackgroundView,
            longClickAction = {
                stake1?.let { listener?.onStake(it) }
            },
            cancelTouchAction = {
                listener?.onClear()
            }
        )
    )


    val stake2Views = StakeViews(
        progressBar = binding.progressBar2,
        valueTextView = binding.stake2ValueTextView,
        valueBackgroundView = binding.stake2ValueBackgroundView,
        lansaVoTouchListener = LongClickHelper(
            binding.stake2ValueBackgroundView,
            longClickAction = {
                stake2?.let { listener?.onStake(it) }
            },
            cancelTouchAction = {
                listener?.onClear()
            }
        )
    )

    /**
     * Taps forward the couponItemState of whichever stake was bound last, not one captured at
     * construction.
     */
    constructor(binding: ProgressTwoViewBinding) : super(binding) {
        binding.titleText.setClickableIfChanged(false)
        binding.stake1ValueBackgroundView.setOnClickAction { stake1?.let { listener?.onCouponItem(it.couponItemState) } }
        binding.stake2ValueBackgroundView.setOnClickAction { stake2?.let { listener?.onCouponItem(it.couponItemState) } }
    }

    override fun bind(item: FlexibleItem, model: Any?, payloads: HashMap<Any?, Any?>) {
        // A payload may carry a newer copy of the item
        val itm = payloads[className(item)] as? StakeDoubleType2Item ?: item as StakeDoubleType2Item
        stake1 = itm.firstStake
        stake2 = itm.secondStake
        // Any model other than a CouponListener clears the listener, muting all callbacks for this
        // row.
        listener = model as? CouponListener?

        binding.titleText.setTextIfChanged(itm.groupId)
        binding.titleText.setBackgroundResource(itm.firstIndex)
        binding.stake2ValueBackgroundView.setBackgroundResource(itm.secondIndex)

        // The direction lookup yields null when the payload lacks the key; let still runs, so
        // bindStake gets a null direction rather than being skipped.
        binding.stake1ValueTextView.apply {
            val stake = itm.firstStake
            if (stake == null) {
                resetBundle(stake1Views)
            } else {
                (payloads["StakeDoubleType1Item_change_direction_1"] as? ChangeDirection).let { direction ->
                    bindStake(stake1Views, stake, direction)
                }
            }
        }

        binding.stake2ValueTextView.apply {
            val stake = itm.secondStake
            if (stake == null) {
                resetBundle(stake2Views)
            } else {
                (payloads["StakeDoubleType1Item_change_direction_2"] as? ChangeDirection).let { direction ->
                    bindStake(stake2Views, stake, direction)
                }
            }
        }
    }
}
