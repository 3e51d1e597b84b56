/*
 * Shows two stakes side by side, each with a name, a value, a progress bar and a clickable
 * background. The init block wires plain clicks and long-click helpers once. These read the stake
 * and listener fields when the event fires, so bind only has to refresh those fields and the
 * views. bind takes the newest item from the payloads, sets both backgrounds, and then fills each
 * stake's name and value views. It passes a separate change direction for each stake to the shared
 * bindStake.
 */
package adapters

import adapter.FlexibleItem
import adapter.className
import app.match.items.StakeDoubleType3Item
import app.ui.binding.ProgressItemBinding
import app.uicore.LongClickHelper
import app.util.setEnabledIfChanged
import app.util.setOnClickAction
import app.util.setSelectedIfChanged
import app.util.setTextIfChanged
import callbacks2.CouponListener
import com.welteza.app.model.ChangeDirection
import com.welteza.app.model.StakeModel

class StakeDoubleViewHolder(binding: ProgressItemBinding) : StakeViewHolder2<StakeDoubleType3Item, ProgressItemBinding>(binding) {

    private val stake1Views: StakeViews
    private val stake2Views: StakeViews

    /**
     * Null before the first bind, and whenever the item has no stake in that slot; the click
     * handlers then do nothing.
     */
    private var stake1: StakeModel? = null
    private var stake2: StakeModel? = null
    private var listener: CouponListener? = null

    init {
        // The first lambda sends the current first stake to onStake and the second calls onClear.
        // Both go through listener, so they do nothing until bind stores a CouponListener.
        val stake1LansaVoListener = LongClickHelper(
                binding.stake1ValueBackgroundView,
                { stake1?.let { listener?.onStake(it) } },
                { listener?.onClear() }
        )
        stake1Views = StakeViews(
                progressBar = binding.progressBar1,
                valueTextView = binding.stake1ValueTextView,
                valueBackgroundView = binding.stake1ValueBackgroundView,
                lansaVoTouchListener = stake1LansaVoListener
        )

        val stake2LansaVoListener = LongClickHelper(
                binding.stake2ValueBackgroundView,
                { stake2?.let { listener?.onStake(it) } },
                { listener?.onClear() }
        )
        stake2Views = StakeViews(
                progressBar = binding.progressBar2,
                valueTextView = binding.stake2ValueTextView,
                valueBackgroundView = binding.stake2ValueBackgroundView,
                lansaVoTouchListener = stake2LansaVoListener
        )

        // A plain click reports the stake's coupon item state rather than the stake itself.
        binding.stake1ValueBackgroundView.setOnClickAction {
            stake1?.let { listener?.onCouponItem(it.couponItemState) }
        }
        binding.stake2ValueBackgroundView.setOnClickAction {
            stake2?.let { listener?.onCouponItem(it.couponItemState) }
        }
    }

    override fun bind(item: FlexibleItem, callback: Any?, payloads: HashMap<Any?, Any?>) {
        item as StakeDoubleType3Item
        val itemToBind: StakeDoubleType3Item = payloads[item.className] as? StakeDoubleType3Item
                ?: item

        stake1 = itemToBind.firstStake
        stake2 = itemToBind.secondStake

        // A callback that is not a CouponListener sets the listener to null, which turns every
        // click action into a no-op.
        listener = callback as? CouponListener

        setUpDividers(itemToBind)

        setUpTitleNames(itemToBind, payloads)
    }

    private fun setUpDividers(item: StakeDoubleType3Item) {
        with(binding) {
            // index and subIndex are passed straight through as background resource ids.
            stake1ValueBackgroundView.setBackgroundResource(item.index)
            stake2ValueBackgroundView.setBackgroundResource(item.subIndex)
        }
    }

    private fun setUpTitleNames(item: StakeDoubleType3Item, payloads: HashMap<Any?, Any?>) {

        binding.titleText.apply {
            val firstStake = item.firstStake
            val firstStakeViews = stake1Views

            // The keys end in _1 and _2 so each stake gets its own direction; a missing key gives
            // null.
            val payloadDataDirection1: ChangeDirection? = payloads["StakeDoubleType3Item_change_direction_1"] as? ChangeDirection

            // An empty slot clears the name and turns off enabled and selected. resetBundle also
            // stops the long-click helper, so a recycled row shows nothing left over from its
            // previous stake.
            if (firstStake == null) {
                setTextIfChanged(null)
                setEnabledIfChanged(false)
                setSelectedIfChanged(false)
                resetBundle(firstStakeViews)
            } else {
                setTextIfChanged(firstStake.stake.name.value)
                setEnabledIfChanged(firstStake.enabled)
                setSelectedIfChanged(firstStake.selected)
                bindStake(firstStakeViews, firstStake, payloadDataDirection1)
            }
        }
        binding.subValueText.apply {
            val secondStake = item.secondStake
            val secondStakeViews = stake2Views

            val payloadDataDirection2: ChangeDirection? = payloads["StakeDoubleType3Item_change_direction_2"] as? ChangeDirection

            if (secondStake == null) {
                setTextIfChanged(null)
                setEnabledIfChanged(false)
                setSelectedIfChanged(false)
                resetBundle(secondStakeViews)
            } else {
                setTextIfChanged(secondStake.stake.name.value)
                setEnabledIfChanged(secondStake.enabled)
                setSelectedIfChanged(secondStake.selected)
                bindStake(secondStakeViews, secondStake, payloadDataDirection2)
            }
        }
    }
}
