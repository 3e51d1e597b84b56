/*
 * Binds a row that shows two stakes side by side, each with its own name label, value text,
 * progress bar and touch handling. The fields stake1, stake2 and listener are rewritten on every
 * bind and read later by the click and long-click lambdas set up at construction, so taps act on
 * the most recently bound stakes. Each side is either filled through bindStake with an optional
 * change direction from the payloads, or cleared through resetBundle when its stake is absent.
 */
package adapters

import adapter.FlexibleItem
import adapter.className
import app.match.items.StakeDoubleType1Item
import app.ui.binding.ProgressRowBinding
import app.uicore.LongClickHelper
import app.util.setClickableIfChanged
import app.util.setEnabledIfChanged
import app.util.setOnClickAction
import app.util.setSelectedIfChanged
import app.util.setTextIfChanged
import callbacks2.CouponListener
import com.welteza.app.model.ChangeDirection
import com.welteza.app.model.StakeModel
import com.welteza.app.model.getPreparation1
import java.util.HashMap

class DoubleNamedStakeViewHolder : StakeViewHolder2<StakeDoubleType1Item, ProgressRowBinding> {

    /**
     * Read by the click and long-click lambdas when a tap happens; a side whose stake is null
     * turns those taps into no-ops.
     */
    var stake1: StakeModel? = null
    var stake2: StakeModel? = null
    var listener: CouponListener? = null

    /**
     * Groups the first stake's progress bar, value text and background for bindStake and
     * resetBundle; a long press on the background sends stake1 to onStake, and an interrupted
     * touch calls onClear.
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


    /**
     * Mirrors stake1Views for the second stake's views, reporting stake2 on a long press.
     */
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
     * The title is made non-clickable, and a plain tap on either value background forwards that
     * stake's couponItemState, doing nothing while the stake or listener is null.
     */
    constructor(binding: ProgressRowBinding) : super(binding) {
        binding.titleText.setClickableIfChanged(false)
        binding.stake1ValueBackgroundView.setOnClickAction { stake1?.let { listener?.onCouponItem(it.couponItemState) } }
        binding.stake2ValueBackgroundView.setOnClickAction { stake2?.let { listener?.onCouponItem(it.couponItemState) } }
    }

    override fun bind(item: FlexibleItem, model: Any?, payloads: HashMap<Any?, Any?>) {
        // A payload may carry a newer copy of the item
        val itm = payloads[className(item)] as? StakeDoubleType1Item ?: item as StakeDoubleType1Item
        stake1 = itm.firstStake
        stake2 = itm.secondStake
        // A model that is not a CouponListener leaves listener null, so every tap and long press
        // is ignored until a later bind supplies one.
        listener = model as? CouponListener?

        binding.titleText.setTextIfChanged(itm.groupId)
        // The title takes its background from firstIndex, and only the second value background is
        // set here, from secondIndex.
        binding.titleText.setBackgroundResource(itm.firstIndex)
        binding.stake2ValueBackgroundView.setBackgroundResource(itm.secondIndex)

        // The label row belongs to the first stake; a missing stake blanks, disables and deselects
        // the label and resets that stake's value views.
        binding.labelText.apply {
            val stake = itm.firstStake
            if (stake == null) {
                this.setTextIfChanged(null)
                this.setEnabledIfChanged(false)
                this.setSelectedIfChanged(false)
                resetBundle(stake1Views)
            } else {
                this.setTextIfChanged(stake.stake.name.getPreparation1())
                this.setEnabledIfChanged(stake.enabled)
                this.setSelectedIfChanged(stake.selected)

                (payloads["StakeDoubleType1Item_change_direction_1"] as? ChangeDirection).let { direction ->
                    bindStake(stake1Views, stake, direction)
                }
            }
        }

        // The footer row repeats the same logic for the second stake; in both rows the direction
        // is null when its payload key is absent, and bindStake still runs with that null because
        // let is called without a safe call.
        binding.footerText.apply {
            val stake = itm.secondStake
            if (stake == null) {
                this.setTextIfChanged(null)
                this.setEnabledIfChanged(false)
                this.setSelectedIfChanged(false)
                resetBundle(stake2Views)
            } else {
                this.setTextIfChanged(stake.stake.name.getPreparation1())
                this.setEnabledIfChanged(stake.enabled)
                this.setSelectedIfChanged(stake.selected)

                (payloads["StakeDoubleType1Item_change_direction_2"] as? ChangeDirection).let { direction ->
                    bindStake(stake2Views, stake, direction)
                }
            }
        }
    }
}
