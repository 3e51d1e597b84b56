/*
 * Binds one stake model to a progress bar, name, value and clickable background, and routes taps
 * and long presses to a CouponListener. bind stores the stake and listener that the click and
 * long-click handlers read later. clear sets both back to null and hides every view, so handlers
 * registered once keep doing nothing until the next non-null bind. The value text colour follows
 * the change direction found for this stake's apid in the given changes.
 */
package app.stake.view

import android.content.res.ColorStateList
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import app.uicore.LongClickHelper
import app.util.setClickableIfChanged
import app.util.setEnabledIfChanged
import app.util.setOnClickAction
import app.util.setSelectedIfChanged
import app.util.setTextIfChanged
import app.util.setVisibilityIfChanged
import app.util.setVisibleOrGone
import callbacks2.CouponListener
import com.welteza.app.model.ChangeDirection
import com.welteza.app.model.StakeChanges
import com.welteza.app.model.StakeModel
import com.welteza.app.model.applyStakeValueTextView
import com.welteza.app.model.getUiValue

class StakeItemHolder(
    private val progressBar: ProgressBar,
    private val nameView: AppCompatTextView,
    private val valueView: AppCompatTextView,
    private val valueBackground: View
) {

    private var stake: StakeModel? = null
    private var listener: CouponListener? = null

    /**
     * A long press sends the current stake to onStake, and a cancelled touch calls onClear; bind
     * and clear switch listening on or off.
     */
    private val lansaVoController = LongClickHelper(
        view = valueBackground,
        longClickAction = {
            stake?.let { listener?.onStake(it) }
        },
        cancelTouchAction = {
            listener?.onClear()
        }
    )

    /**
     * Registered once; stake and listener are read at tap time, so the latest bind decides which
     * coupon item state is sent.
     */
    init {
        valueBackground.setOnClickAction {
            listener?.let { listener ->
                stake?.let {
                    listener.onCouponItem(it.couponItemState)
                }
            }
        }
    }

    fun bind(
        stake: StakeModel?,
        listener: CouponListener?,
        changes: StakeChanges?,
        useAlternativeName: Boolean,
        upColor: ColorStateList?,
        downColor: ColorStateList?,
        neutralColor: ColorStateList?
    ) {
        // A null stake marks an empty slot: the holder clears itself instead of keeping the
        // previous stake.
        if (stake == null) {
            clear()
            return
        }
        this.stake = stake
        this.listener = listener

        // During progress the bar shows and the value turns INVISIBLE rather than GONE, so the
        // slot keeps its size.
        progressBar.setVisibilityIfChanged(if (stake.progress) View.VISIBLE else View.INVISIBLE)

        // The alternative name is the short form of the stake name.
        if (useAlternativeName) {
            nameView.setTextIfChanged(stake.stake.name.shortValue)
        } else {
            nameView.setTextIfChanged(stake.stake.name.value)
        }
        nameView.setEnabledIfChanged(stake.enabled)
        nameView.setVisibleOrGone(true)

        val uiValue = stake.stake.coefficient.getUiValue()
        valueView.setTextIfChanged(uiValue)
        valueView.setEnabledIfChanged(stake.enabled)
        valueView.setSelectedIfChanged(stake.selected)
        valueView.setVisibilityIfChanged(if (stake.progress) View.INVISIBLE else View.VISIBLE)

        valueBackground.setSelectedIfChanged(stake.selected)
        valueBackground.setClickableIfChanged(stake.clickable)
        valueBackground.setVisibleOrGone(true)
        // Long press works only when the stake both allows it and is clickable.
        lansaVoController.setListening(stake.canLansaVo && stake.clickable)

        // Takes the first change entry with this stake's apid; with no changes or no match the
        // direction is NOTHING.
        val changeDirection = changes?.changes
            ?.find { it.apid == stake.stake.apid }
            ?.changeDirection
            ?: ChangeDirection.NOTHING
        // Any missing colour falls back to the value view's current text colours.
        changeDirection.applyStakeValueTextView(
            stakeValueTextView = valueView,
            upColor = upColor ?: valueView.textColors,
            downColor = downColor ?: valueView.textColors,
            defaultColor = neutralColor ?: valueView.textColors
        )
    }

    /**
     * Hides every view with GONE, unlike the INVISIBLE used in bind, and stops long-press
     * listening; called by bind on null and by StakeListBinder when the list is rejected.
     */
    fun clear() {
        stake = null
        listener = null

        progressBar.setVisibleOrGone(false)

        nameView.setTextIfChanged(null)
        nameView.setEnabledIfChanged(false)
        nameView.setVisibleOrGone(false)

        valueView.setTextIfChanged(null)
        valueView.setEnabledIfChanged(false)
        valueView.setSelectedIfChanged(false)
        valueView.setVisibleOrGone(false)

        valueBackground.setSelectedIfChanged(false)
        valueBackground.setClickableIfChanged(false)
        valueBackground.setVisibleOrGone(false)
        lansaVoController.setListening(false)
    }
}
