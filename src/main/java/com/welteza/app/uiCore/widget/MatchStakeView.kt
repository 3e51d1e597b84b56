/*
 * A FrameLayout widget that shows one stake: a name label, a value label drawn over a background
 * view, and a progress bar that takes the value's place while `progress` is set. updateStake
 * copies the model's text, enabled, selected and clickable states, change colours and edge
 * backgrounds onto the child views. It then measures the widest name in the group and stores
 * widths and margins in calculatedSizes, chosen by neighbours and row edges. applyCalculatedSizes
 * must run afterwards with an extra span to push those numbers into layout params. Before any
 * updateStake, calculatedSizes is Empty and every size becomes zero.
 */
package com.welteza.app.uiCore.widget

import android.content.Context
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import app.ui.binding.ProgressItemBinding2
import com.welteza.app.bet.R
import com.welteza.app.model.ChangeDirection
import com.welteza.app.model.StakeModel
import com.welteza.app.model.applyStakeValueTextView
import com.welteza.app.model.uiValue
import app.util.AndroidUtils
import app.util.setClickableIfChanged
import app.util.setEnabledIfChanged
import app.util.setLayoutWidth
import app.util.setMarginStart
import app.util.setSelectedIfChanged
import app.util.setTextIfChanged
import app.util.setTopMargin
import app.util.setVisibilityIfChanged

class MatchStakeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The three colours are resolved once, on first use; updateStake falls back to the value
     * label's current colours when any of them comes back null.
     */
    private val upColor by lazy {
        AndroidUtils.getColorStateList(context, R.color.stake_value_text_up_color)
    }
    private val downColor by lazy {
        AndroidUtils.getColorStateList(context, R.color.stake_value_text_down_color)
    }
    private val defaultColor by lazy {
        AndroidUtils.getColorStateList(context, R.attr.stakeValueTextColor)
    }

    /**
     * Rounded up to an even pixel count (7 becomes 8, 8 stays 8) so that halves such as `oneSpace
     * / 2` in updateStake split exactly and left and right parts add back to the whole.
     */
    private val oneSpace by lazy {
        makeEven(resources.getDimensionPixelSize(R.dimen.oneSpace))
    }

    private val twoSpace by lazy {
        makeEven(resources.getDimensionPixelSize(R.dimen.twoSpace))
    }

    private val smallSpace by lazy {
        makeEven(resources.getDimensionPixelSize(R.dimen.smallSpace))
    }

    private val normalSpace by lazy {
        makeEven(resources.getDimensionPixelSize(R.dimen.normalSpace))
    }

    /**
     * Not rounded to even, so an odd value loses a pixel when halved in applyCalculatedSizes.
     */
    private val mediumSpace by lazy {
        resources.getDimensionPixelSize(R.dimen.mediumSpace)
    }

    private val matchStakeWidth by lazy {
        makeEven(resources.getDimensionPixelSize(R.dimen.matchStakeWidth))
    }

    /**
     * Written by updateStake and read by applyCalculatedSizes; the two calls must come in that
     * order for a fresh model to show.
     */
    var calculatedSizes: CalculatedSizes = CalculatedSizes.Empty

    val binding: ProgressItemBinding2

    init {

        // The layout is attached to this view, and each required child is looked up by ID; a
        // missing one throws with the resource name in the message.
        inflate(context, R.layout.widget_match_stake, this)

        val title = findViewById<AppCompatTextView>(R.id.name_text_view)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.name_text_view))
        val progress = findViewById<ProgressBar>(R.id.progress_bar)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.progress_bar))
        val dividerView = findViewById<View>(R.id.value_background_view)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.value_background_view))
        val value = findViewById<AppCompatTextView>(R.id.value_text_view)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.value_text_view))

        binding = ProgressItemBinding2(this, title, progress, dividerView, value)

        // Value label and its background are pushed below the name by the name height plus
        // oneSpace, so the two rows stack inside the frame.
        val statusHeight = resources.getDimensionPixelSize(R.dimen.matchStakeNameHeight)
        value.setTopMargin(statusHeight + oneSpace)
        dividerView.setTopMargin(statusHeight + oneSpace)
    }

    private fun makeEven(value: Int): Int {
        return if (value % 2 != 0) value + 1 else value
    }

    sealed class CalculatedSizes {

        object Empty: CalculatedSizes()

        data class Normal(
            val nameWidth: Int,
            val valueWidth: Int,
            val nameMarginEnd: Int,
            val valueMarginEnd: Int,
            val nameMarginStart: Int,
            val valueMarginStart: Int
        ): CalculatedSizes() {

            /**
             * Total horizontal room the name takes, e.g. width 120 plus margins 0 and 16 gives
             * 136.
             */
            val nameSpan = nameWidth + nameMarginEnd + nameMarginStart
        }
    }

    fun applyCalculatedSizes(span: Int) {
        // Copied to a local so the `when` can smart-cast the mutable property to Normal.
        val calculatedSizes = calculatedSizes
        when (calculatedSizes) {
            CalculatedSizes.Empty -> {
                // With no sizes yet, every child is collapsed to zero width and zero margins.
                binding.progressBar.setMarginStart(0)

                setLayoutWidth(0, binding.nameTextView)
                binding.nameTextView.setMarginsStartEnd(marginEnd = 0, marginStart = 0)

                setLayoutWidth(0, binding.valueTextView)
                binding.valueTextView.setMarginsStartEnd(marginEnd = 0, marginStart = 0)

                setLayoutWidth(0, binding.valueBackgroundView)
                binding.valueBackgroundView.setMarginsStartEnd(marginEnd = 0, marginStart = 0)
            }
            is CalculatedSizes.Normal -> {
                // `span` widens both name and value by the same amount, keeping the two rows
                // equally wide. Example: valueWidth 196, span 10, valueMarginStart 16, mediumSpace
                // 24 gives dividerWidth 206 and dividerStart 16 + 103 - 12 = 107, so a
                // mediumSpace-wide item starting there is centred over the value area.
                val dividerWidth = calculatedSizes.valueWidth + span

                val dividerStart = calculatedSizes.valueMarginStart + (dividerWidth / 2) - (mediumSpace / 2)
                binding.progressBar.setMarginStart(dividerStart)

                setLayoutWidth(calculatedSizes.nameWidth + span, binding.nameTextView)
                binding.nameTextView.setMarginsStartEnd(calculatedSizes.nameMarginEnd, calculatedSizes.nameMarginStart)

                setLayoutWidth(dividerWidth, binding.valueTextView)
                binding.valueTextView.setMarginsStartEnd(calculatedSizes.valueMarginEnd, calculatedSizes.valueMarginStart)

                setLayoutWidth(dividerWidth, binding.valueBackgroundView)
                binding.valueBackgroundView.setMarginsStartEnd(calculatedSizes.valueMarginEnd, calculatedSizes.valueMarginStart)
            }
        }
    }

    companion object {
        /**
         * Arguments are end first, then start; callers pass them in that order. Views whose params
         * are not MarginLayoutParams are left untouched, and setLayoutParams is skipped when both
         * margins already match, avoiding a needless layout pass.
         */
        fun View.setMarginsStartEnd(marginEnd: Int, marginStart: Int) {
            val layoutParams = layoutParams as? ViewGroup.MarginLayoutParams ?: return

            if (layoutParams.marginStart == marginStart && layoutParams.marginEnd == marginEnd) {
                return
            }

            layoutParams.marginEnd = marginEnd
            layoutParams.marginStart = marginStart
            setLayoutParams(layoutParams)
        }
    }

    @Suppress("LongParameterList")
    fun updateStake(
        hasPrev: Boolean,
        hasNext: Boolean,
        stakeModel: StakeModel,
        isRightEdge: Boolean,
        isLeftEdge: Boolean,
        change: ChangeDirection,
        groupStakeModels: List<StakeModel>
    ) {

        // The edge flags pick which corners of the name and value backgrounds are rounded, per the
        // drawable names: both edges, left only, right only, or none.
        when {
            isLeftEdge && isRightEdge -> {
                binding.nameTextView.setBackgroundResource(R.drawable.background_match_stake_name_tl_tr)
                binding.valueBackgroundView.setBackgroundResource(R.drawable.background_stake_value_bl_br)
            }
            isLeftEdge -> {
                binding.nameTextView.setBackgroundResource(R.drawable.background_match_stake_name_tl)
                binding.valueBackgroundView.setBackgroundResource(R.drawable.background_stake_value_bl)
            }
            isRightEdge -> {
                binding.nameTextView.setBackgroundResource(R.drawable.background_match_stake_name_tr)
                binding.valueBackgroundView.setBackgroundResource(R.drawable.background_stake_value_br)
            }
            else -> {
                binding.nameTextView.setBackgroundResource(R.drawable.background_match_stake_name)
                binding.valueBackgroundView.setBackgroundResource(R.drawable.background_stake_value)
            }
        }

        // Progress bar and value label get opposite visibility; INVISIBLE keeps the hidden view's
        // space so the row does not shift.
        setVisibilityIfChanged(if (stakeModel.progress) View.VISIBLE else View.INVISIBLE, binding.progressBar)

        binding.nameTextView.setTextIfChanged(stakeModel.stake.name.value)
        binding.nameTextView.setEnabledIfChanged(stakeModel.enabled)

        val uiValue = stakeModel.stake.coefficient.uiValue

        binding.valueTextView.setTextIfChanged(uiValue)
        binding.valueTextView.setEnabledIfChanged(stakeModel.enabled)
        binding.valueTextView.setSelectedIfChanged(stakeModel.selected)
        setVisibilityIfChanged(if(stakeModel.progress) View.INVISIBLE else View.VISIBLE, binding.valueTextView)

        binding.valueBackgroundView.setSelectedIfChanged(stakeModel.selected)
        binding.valueBackgroundView.setClickableIfChanged(stakeModel.clickable)

        val stakeValueUpColor = upColor ?: binding.valueTextView.textColors
        val stakeValueDownColor = downColor ?: binding.valueTextView.textColors
        val stakeValueDefaultColor = defaultColor ?: binding.valueTextView.textColors
        change.applyStakeValueTextView(
            binding.valueTextView,
            stakeValueUpColor,
            stakeValueDownColor,
            stakeValueDefaultColor
        )

        val paint = binding.nameTextView.paint
        // Every stake in the group gets the widest name's width, so a group's cells line up; an
        // empty group falls back to this stake's own name.
        val nameWidth = groupStakeModels.maxOfOrNull { stake ->
            measureStakeWidth(paint, stake.stake.name.value)
        } ?: measureStakeWidth(paint, stakeModel.stake.name.value)

        // Widths and margins depend on the neighbouring stakes and on the row edges this stake touches
        var nW: Int
        var vW: Int
        var nME = 0
        var vME = 0
        var nMS = 0
        var vMS = 0

        // Both neighbours present: plain widths with normalSpace on every side.
        if (hasNext && hasPrev) {
            nW = nameWidth
            vW = nameWidth

            nMS = normalSpace
            vMS = normalSpace
            nME = normalSpace
            vME = normalSpace

        } else if (!hasNext && !hasPrev) {

            // No neighbours. When the value is narrowed, the cut reappears as value margin so both
            // rows keep equal span; e.g. nameWidth 200, oneSpace 8 gives a value of 196 with end
            // margin 4 in the left-edge case.
            if (isLeftEdge && isRightEdge) {

                nW = nameWidth
                vW = nameWidth

                nME = twoSpace
                vME = twoSpace
                nMS = twoSpace
                vMS = twoSpace

            } else if (isLeftEdge){

                nW = nameWidth
                vW = nameWidth - oneSpace / 2

                nME = 0
                vME = oneSpace / 2
                nMS = twoSpace
                vMS = twoSpace

            } else if (isRightEdge){

                nW = nameWidth
                vW = nameWidth - oneSpace / 2

                nME = twoSpace
                vME = twoSpace
                nMS = 0
                vMS = oneSpace / 2

            } else {

                nW = nameWidth
                // Neither edge: the value loses oneSpace in total and regains half on each side,
                // 192 + 4 + 4 = 200 for a 200 name.
                vW = nameWidth - oneSpace

                nME = 0
                vME = oneSpace / 2
                nMS = 0
                vMS = oneSpace / 2

            }

        } else if (!hasNext) {

            if (isLeftEdge && isRightEdge) {

                nW = nameWidth
                vW = nameWidth

                nME = normalSpace
                vME = normalSpace
                nMS = twoSpace
                vMS = twoSpace

            } else if (isLeftEdge){

                nW = nameWidth
                vW = nameWidth

                nME = 0
                vME = 0
                nMS = 0
                vMS = 0

            } else if (isRightEdge){

                nW = nameWidth
                vW = nameWidth - oneSpace / 2

                nME = normalSpace
                vME = normalSpace
                nMS = 0
                vMS = oneSpace / 2

            } else {

                nW = nameWidth
                vW = nameWidth

                nME = 0
                vME = 0
                nMS = 0
                vMS = 0

            }

        } else {

            if (isLeftEdge && isRightEdge) {

                nW = nameWidth
                vW = nameWidth

                nME = twoSpace
                vME = twoSpace
                nMS = normalSpace
                vMS = normalSpace

            } else if (isLeftEdge){

                nW = nameWidth
                vW = nameWidth - oneSpace / 2

                nME = 0
                vME = oneSpace / 2
                nMS = normalSpace
                vMS = normalSpace

            } else if (isRightEdge){

                nW = nameWidth
                vW = nameWidth

                nME = 0
                vME = 0
                nMS = 0
                vMS = 0

            } else {

                nW = nameWidth
                vW = nameWidth

                nME = 0
                vME = 0
                nMS = 0
                vMS = 0

            }

        }

        // Only stored here; nothing is laid out until applyCalculatedSizes runs.
        calculatedSizes = CalculatedSizes.Normal(
            nameWidth = nW,
            valueWidth = vW,
            nameMarginEnd = nME,
            valueMarginEnd = vME,
            nameMarginStart = nMS,
            valueMarginStart = vMS
        )

    }

    /**
     * Width is the text's measured width plus smallSpace on each side, truncated to Int and never
     * below matchStakeWidth. Example: text 70.6, smallSpace 8 gives 86; with matchStakeWidth 100
     * the result is 100.
     */
    fun measureStakeWidth(paint: TextPaint, text: String): Int {
        val l = (paint.measureText(text) + smallSpace * 2).toInt()
        return if (l < matchStakeWidth) matchStakeWidth else l
    }
}
