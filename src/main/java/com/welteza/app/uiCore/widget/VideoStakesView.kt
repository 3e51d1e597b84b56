/*
 * A ConstraintLayout that shows up to three stake slots (left, right and middle), each built from
 * views of the inflated widget_video_stakes layout through StakeRowsBinding. The view keeps a
 * VideoStakesModel, and StakeItemsGroup.bindModel pushes it into each StakeItemView. Each slot
 * sets its visibility, lock icon, enabled states, coefficient text, progress indicator and
 * change-direction colours from that model. Assigning model alone redraws nothing: views change
 * only when stakeItems.bindModel runs. On a configuration change the layout is rebuilt and rebound
 * from whatever model holds, so callers should keep model in step with what they bind.
 */
package com.welteza.app.uiCore.widget

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.StakeRowsBinding
import callbacks2.CouponListener
import app.uicore.LongClickHelper
import com.welteza.app.bet.R
import com.welteza.app.model.ChangeDirection
import com.welteza.app.model.StakeChanges
import com.welteza.app.model.StakeModel
import com.welteza.app.model.applyStakeValueTextView
import com.welteza.app.model.uiValue
import model.MatchStatus
import app.util.getColorStateList
import app.util.setEnabledIfChanged
import app.util.setSelectedIfChanged
import app.util.setTextIfChanged
import app.util.setVisibilityIfChanged
import app.util.setVisibleOrGone

class VideoStakesView : ConstraintLayout {

    /**
     * Assigned in init and replaced on every configuration change, so a reference to an older
     * group points at detached views.
     */
    lateinit var stakeItems: StakeItemsGroup

    /**
     * Empty starting state: no stakes, middle slot hidden, no listener. It is only bound by
     * onConfigurationChanged unless a caller binds it.
     */
    var model: VideoStakesModel = VideoStakesModel(
        stakeListener = null,
        stakeChanges = StakeChanges(emptyList()),
        middleVisible = false,
        leftStake = null,
        rightStake = null,
        middleStake = null,
        compactValues = false,
    )

    /**
     * Passes defStyleAttr 0 to the three-argument constructor; there is no Context-only
     * constructor.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * inflate attaches the layout as children of this view, so StakeRowsBinding.bind(this) can
     * find the slot views among them.
     */
    init {
        inflate(context, R.layout.widget_video_stakes, this)
        stakeItems = createStakeItems(context, StakeRowsBinding.bind(this))
    }

    /**
     * removeAllViews must come first, or inflate would append a second copy of the layout. The
     * fresh views start blank, so the saved model is rebound to restore their state.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)

        removeAllViews()
        inflate(context, R.layout.widget_video_stakes, this)
        stakeItems = createStakeItems(context, StakeRowsBinding.bind(this))
        stakeItems.bindModel(model)
    }

    /**
     * Holds the three slots and gives each the same up and down colours from resources, with white
     * as the neutral colour.
     */
    class StakeItemsGroup(
        context: Context,
        val leftStakeItem: StakeItemView,
        val rightStakeItem: StakeItemView,
        val middleStakeItem: StakeItemView,
    ) {

        init {
            val upColor = getColorStateList(context, R.color.stake_value_text_up_color)
            val downColor = getColorStateList(context, R.color.stake_value_text_down_color)
            val neutralColor = ColorStateList.valueOf(Color.WHITE)
            leftStakeItem.upColors = upColor
            leftStakeItem.downColors = downColor
            leftStakeItem.neutralColors = neutralColor
            rightStakeItem.upColors = upColor
            rightStakeItem.downColors = downColor
            rightStakeItem.neutralColors = neutralColor
            middleStakeItem.upColors = upColor
            middleStakeItem.downColors = downColor
            middleStakeItem.neutralColors = neutralColor
        }

        /**
         * Left and right are always bound as visible, while the middle follows middleVisible. All
         * three share the listener, the changes and compactValues.
         */
        fun bindModel(model: VideoStakesModel) {
            leftStakeItem.bind(true, model.leftStake, model.stakeListener, model.stakeChanges, model.compactValues)
            rightStakeItem.bind(true, model.rightStake, model.stakeListener, model.stakeChanges, model.compactValues)
            middleStakeItem.bind(model.middleVisible, model.middleStake, model.stakeListener, model.stakeChanges, model.compactValues)
        }
    }

    /**
     * Wraps one slot's views and remembers the bound stake and listener so that the long-click
     * callbacks can reach them.
     */
    class StakeItemView(
        stakeProgressBar: ProgressBar,
        stakeNameTextView: AppCompatTextView,
        stakeValueTextView: AppCompatTextView,
        stakeValueBackground: View,
        stakeLockImageView: AppCompatImageView,
        stakeBackground: View,
    ) {
        val progressBar: ProgressBar = stakeProgressBar
        val nameView: TextView = stakeNameTextView
        val valueView: TextView = stakeValueTextView
        val valueBackground: View = stakeValueBackground
        val lockIcon: View = stakeLockImageView
        val background: View = stakeBackground

        /**
         * Set by StakeItemsGroup; bind falls back to valueView's current text colours for any that
         * stay null.
         */
        var upColors: ColorStateList? = null
        var downColors: ColorStateList? = null
        var neutralColors: ColorStateList? = null

        /**
         * Non-null only while a stake is bound; clear resets both, so a long click after clear
         * does nothing.
         */
        private var stake: StakeModel? = null
        private var listener: CouponListener? = null

        /**
         * The actions read stake and listener when they fire, not when the helper is built. A long
         * click sends the current stake to onStake, and a cancelled touch calls onClear.
         */
        private val lansaVoController = LongClickHelper(
            view = stakeValueBackground,
            longClickAction = {
                stake?.let { listener?.onStake(it) }
            },
            cancelTouchAction = {
                listener?.onClear()
            },
        )

        /**
         * Three outcomes: hidden (lock gone, slot cleared), visible with a null model (lock shown,
         * slot cleared), visible with a model (slot filled).
         */
        fun bind(
            visible: Boolean,
            model: StakeModel?,
            listener: CouponListener?,
            stakeChanges: StakeChanges?,
            compactValues: Boolean,
        ) {
            background.setVisibleOrGone(visible)
            nameView.setVisibleOrGone(visible)
            valueView.setVisibleOrGone(visible)
            valueBackground.setVisibleOrGone(visible)
            if (visible) {
                if (model == null) {
                    // No stake to show: the slot is displayed as locked
                    lockIcon.setVisibleOrGone(true)
                    clear()
                } else {
                    lockIcon.setVisibleOrGone(false)
                    this.stake = model
                    this.listener = listener
                    // Uses the first change whose apid matches this stake. Example: changes [apid
                    // 5 up, apid 7 down] with stake apid 7 give down. No match or null
                    // stakeChanges gives NOTHING.
                    val changeDirection = stakeChanges?.changes?.find { it.apid == model.stake.apid }?.changeDirection
                        ?: ChangeDirection.NOTHING
                    background.setVisibleOrGone(true)
                    // The name is enabled only while the match status is NORMAL.
                    nameView.setEnabledIfChanged(model.match.status == MatchStatus.NORMAL)
                    valueBackground.setEnabledIfChanged(model.enabled)
                    valueView.setTextIfChanged(model.stake.coefficient.uiValue(compactValues))
                    valueView.setEnabledIfChanged(model.enabled)
                    // INVISIBLE rather than GONE keeps the value's layout space, so the slot does
                    // not change size while progress shows instead of the coefficient.
                    setVisibilityIfChanged(if (model.progress) View.INVISIBLE else View.VISIBLE, valueView)
                    progressBar.setVisibleOrGone(true)
                    setVisibilityIfChanged(if (model.progress) View.VISIBLE else View.INVISIBLE, progressBar)
                    val upColors = upColors ?: valueView.textColors
                    val downColors = downColors ?: valueView.textColors
                    val neutralColors = neutralColors ?: valueView.textColors
                    changeDirection.applyStakeValueTextView(valueView, upColors, downColors, neutralColors)
                    // Long-click handling is active only when the model allows it through
                    // canLansaVo.
                    lansaVoController.isListening = model.canLansaVo
                }
            } else {
                lockIcon.setVisibleOrGone(false)
                clear()
            }
        }

        /**
         * Resets data, enabled, selected and text state, hides progress and stops long-click
         * listening. It leaves lockIcon and the slot's visibility to the caller.
         */
        private fun clear() {
            stake = null
            listener = null
            nameView.setEnabledIfChanged(false)
            valueBackground.setEnabledIfChanged(false)
            valueBackground.setSelectedIfChanged(false)
            valueView.setTextIfChanged(null)
            valueView.setEnabledIfChanged(false)
            progressBar.setVisibleOrGone(false)
            lansaVoController.isListening = false
        }
    }

    /**
     * A snapshot for one bind. A null stake in a visible slot is drawn as locked.
     */
    class VideoStakesModel(
        val stakeListener: CouponListener?,
        val stakeChanges: StakeChanges,
        val middleVisible: Boolean,
        val leftStake: StakeModel?,
        val rightStake: StakeModel?,
        val middleStake: StakeModel?,
        val compactValues: Boolean,
    )

    private companion object {

        /**
         * Named arguments map each side's binding views to its slot, so the order here need not
         * match the constructor's.
         */
        fun createStakeItems(
            context: Context,
            binding: StakeRowsBinding,
        ): StakeItemsGroup {
            return StakeItemsGroup(
                context = context,
                leftStakeItem = StakeItemView(
                    stakeProgressBar = binding.leftProgress,
                    stakeNameTextView = binding.leftName,
                    stakeValueTextView = binding.leftValue,
                    stakeValueBackground = binding.leftValueBackground,
                    stakeLockImageView = binding.leftLockIcon,
                    stakeBackground = binding.leftBackground,
                ),
                middleStakeItem = StakeItemView(
                    stakeProgressBar = binding.middleProgress,
                    stakeNameTextView = binding.middleName,
                    stakeValueTextView = binding.middleValue,
                    stakeValueBackground = binding.middleValueBackground,
                    stakeLockImageView = binding.middleLockIcon,
                    stakeBackground = binding.middleBackground,
                ),
                rightStakeItem = StakeItemView(
                    stakeProgressBar = binding.rightProgress,
                    stakeNameTextView = binding.rightName,
                    stakeValueTextView = binding.rightValue,
                    stakeValueBackground = binding.rightValueBackground,
                    stakeLockImageView = binding.rightLockIcon,
                    stakeBackground = binding.rightBackground,
                ),
            )
        }
    }
}
