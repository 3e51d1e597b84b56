/*
 * Binds three fixed stake slots, left, right and center, each a StakeRowItem that shows one stake
 * from TopMatchBindModel data. Each item keeps the last stake and listener, which its tap and
 * long-press handlers set up at construction act on. An item renders one of three states: inactive
 * with everything hidden, locked with name and lock icon but no value, or normal with value,
 * selection, progress and change colour. The outer init resolves the up, down and neutral colours
 * once and copies them into all three items.
 */
package app.stake.view

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.uicore.LongClickHelper
import app.util.getColorStateList
import app.util.setClickableIfChanged
import app.util.setEnabledIfChanged
import app.util.setOnClickAction
import app.util.setSelectedIfChanged
import app.util.setTextIfChanged
import app.util.setVisibilityIfChanged
import app.util.setVisibleOrGone
import app.util.setWrappedText
import callbacks2.CouponListener
import com.welteza.app.bet.R
import com.welteza.app.model.Defaults
import com.welteza.app.model.StakeModel
import com.welteza.app.model.TopMatchBindModel
import com.welteza.app.model.applyStakeValueTextView
import com.welteza.app.model.getUiValue

class StakeRowBinder(
    context: Context,
    val leftItem: StakeRowItem,
    val rightItem: StakeRowItem,
    val centerItem: StakeRowItem
) {

    /**
     * One slot of the row; its colours stay null unless the enclosing binder sets them, and then
     * fall back to the value view's own colours.
     */
    class StakeRowItem(
        private val progressBar: ProgressBar,
        private val nameView: AppCompatTextView,
        private val valueView: AppCompatTextView,
        private val lockView: AppCompatImageView,
        private val valueBackground: View
    ) {

        var upColor: ColorStateList? = null
        var downColor: ColorStateList? = null
        var neutralColor: ColorStateList? = null

        private var listener: CouponListener? = null
        /**
         * Set by the caller and checked on every bind; when false, bind hides every view and stops
         * long-press listening, though the stake and listener are still stored.
         */
        var active: Boolean = true
        /**
         * Starts as the locked placeholder, so the handlers never see null before the first bind.
         */
        private var stake: StakeModel = Defaults.lockedStakeModel

        /**
         * A long press sends whatever stake is stored, including the locked placeholder.
         */
        private val lansaVoController = LongClickHelper(
            view = valueBackground,
            longClickAction = {
                listener?.onStake(stake)
            },
            cancelTouchAction = {
                listener?.onClear()
            }
        )

        init {
            // Registered once; the tap reports the coupon item state of the stake stored by the
            // latest bind.
            valueBackground.setOnClickAction {
                listener?.onCouponItem(stake.couponItemState)
            }
        }

        fun bind(data: TopMatchBindModel.Data, listener: CouponListener?) {
            stake = data.stakeModel
            this.listener = listener

            if (active) {
                // A locked slot is recognised by equality with the shared placeholder model.
                if (stake == Defaults.lockedStakeModel) {
                    progressBar.setVisibleOrGone(false)
                    nameView.setWrappedText(data.nameTW)
                    nameView.setEnabledIfChanged(false)
                    nameView.setVisibleOrGone(true)
                    valueView.setTextIfChanged(null)
                    valueView.setEnabledIfChanged(false)
                    valueView.setSelectedIfChanged(false)
                    // The value keeps its space while the lock icon appears in its place.
                    valueView.setVisibilityIfChanged(View.INVISIBLE)
                    lockView.setVisibleOrGone(true)
                    valueBackground.setSelectedIfChanged(false)
                    // Unlike the normal branch, a locked slot is always clickable and always
                    // listens for long presses, so the listener still receives the placeholder
                    // stake.
                    valueBackground.setClickableIfChanged(true)
                    valueBackground.setVisibleOrGone(true)
                    lansaVoController.setListening(true)
                } else {
                    // The bar uses GONE here, where StakeItemHolder uses INVISIBLE; the value
                    // below still turns INVISIBLE during progress.
                    progressBar.setVisibleOrGone(stake.progress)

                    nameView.setWrappedText(data.nameTW)
                    nameView.setEnabledIfChanged(stake.enabled)
                    nameView.setVisibleOrGone(true)

                    valueView.setTextIfChanged(stake.stake.coefficient.getUiValue())
                    valueView.setEnabledIfChanged(stake.enabled)
                    valueView.setSelectedIfChanged(stake.selected)
                    valueView.setVisibilityIfChanged(if (stake.progress) View.INVISIBLE else View.VISIBLE)
                    lockView.setVisibleOrGone(false)

                    valueBackground.setSelectedIfChanged(stake.selected)
                    valueBackground.setClickableIfChanged(stake.clickable)
                    valueBackground.setVisibleOrGone(true)
                    // Long press works only when the stake both allows it and is clickable.
                    lansaVoController.setListening(stake.canLansaVo && stake.clickable)

                    // The change direction arrives ready in data, instead of being looked up by
                    // apid as in StakeItemHolder; missing colours fall back to the view's current
                    // ones.
                    data.changeDirection.applyStakeValueTextView(
                        stakeValueTextView = valueView,
                        upColor = upColor ?: valueView.textColors,
                        downColor = downColor ?: valueView.textColors,
                        defaultColor = neutralColor ?: valueView.textColors
                    )
                }
            } else {
                // Inactive slot: every view GONE and nothing clickable.
                progressBar.setVisibleOrGone(false)

                nameView.setTextIfChanged(null)
                nameView.setEnabledIfChanged(false)
                nameView.setVisibleOrGone(false)

                valueView.setTextIfChanged(null)
                valueView.setEnabledIfChanged(false)
                valueView.setSelectedIfChanged(false)
                valueView.setVisibleOrGone(false)
                lockView.setVisibleOrGone(false)

                valueBackground.setSelectedIfChanged(false)
                valueBackground.setClickableIfChanged(false)
                valueBackground.setVisibleOrGone(false)
                lansaVoController.setListening(false)
            }
        }
    }

    /**
     * Colours are resolved once and shared by all three items, so later colour changes need a new
     * binder.
     */
    init {
        val upColor =
            getColorStateList(context, R.color.stake_value_text_up_color)
        val downColor =
            getColorStateList(context, R.color.stake_value_text_down_color)
        val neutralColor =
            getColorStateList(context, R.attr.stakeValueTextColor)

        leftItem.apply {
            this.upColor = upColor
            this.downColor = downColor
            this.neutralColor = neutralColor
        }

        rightItem.apply {
            this.upColor = upColor
            this.downColor = downColor
            this.neutralColor = neutralColor
        }

        centerItem.apply {
            this.upColor = upColor
            this.downColor = downColor
            this.neutralColor = neutralColor
        }
    }
}
