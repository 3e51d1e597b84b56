/*
 * Renders one single-bet slip from an OrdinarViewState. Each section of the new state is compared
 * with the previous one, and only the child views of changed sections are touched. Setter helpers
 * report whether they altered a view, and these reports are counted. When rendering is animated
 * and the count is above zero, the resulting layout change is animated as a whole. The last
 * rendered state is kept in viewState and is the baseline for the next call.
 */
package com.welteza.app.uiCore.widget

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.welteza.app.bet.R
import com.welteza.app.model.UISpace
import app.coupon5.OrdinarViewState
import databinding.OrdinarBinding
import app.util.LayoutAnimator
import app.util.animateAlphaDefault
import app.util.setAlphaIfChanged
import app.util.setMarginEnd
import app.util.setTextColorInt
import app.util.setTextIfChanged
import app.util.setVisibilityIfChanged
import app.util.setVisibleOrGone
import app.util.setWrappedText
import app.stake.view.SpaceDimens

class OrdinarView : ConstraintLayout {
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        inflate(context, R.layout.widget_ordinar, this)

        // Looks the view up among the children and fails with the missing ID's name
        @Suppress("UNCHECKED_CAST")
        fun <T : View> findRequiredView(id: Int): T =
            ViewBindings.findChildViewById(this, id) as T?
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        val addToCouponButton: LoadingButton = findRequiredView(R.id.add_to_coupon_button)
        val amountView: AmountView = findRequiredView(R.id.amount_view)
        val boldDividerView: View = findRequiredView(R.id.bold_divider_view)
        val bonusBalanceButton: BonusBalanceButton = findRequiredView(R.id.bonus_balance_button)
        val bonusBalancesView: BonusBalancesView = findRequiredView(R.id.bonus_balances_view)
        val champNameTextView: AppCompatTextView = findRequiredView(R.id.champ_name_text_view)
        val coefficientChangedTextView: AppCompatTextView = findRequiredView(R.id.coefficient_changed_text_view)
        val coefficientChangedView: CoefficientChangedView = findRequiredView(R.id.coefficient_changed_view)
        val constraintImageView: AppCompatImageView = findRequiredView(R.id.constraint_image_view)
        val contentView: ConstraintLayout = findRequiredView(R.id.content)
        val currentCoefficientTextView: AppCompatTextView = findRequiredView(R.id.current_coefficient_value_text_view)
        val matchNameTextView: AppCompatTextView = findRequiredView(R.id.match_name_text_view)
        val placeBetButton: LoadingButton = findRequiredView(R.id.place_bet_button)
        val placeBonusBetButton: LoadingButton = findRequiredView(R.id.place_bonus_bet_button)
        val possibleWinLabelTextView: AppCompatTextView = findRequiredView(R.id.possible_win_label_text_view)
        val possibleWinValueTextView: AppCompatTextView = findRequiredView(R.id.possible_win_value_text_view)
        // OR-ing in the strike-through flag keeps the paint's other flags, so the previous
        // coefficient is drawn crossed out.
        val previousCoefficientTextView: AppCompatTextView = findRequiredView<AppCompatTextView>(R.id.previous_coefficient_value_text_view).apply {
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
        val shadowView1: View = findRequiredView(R.id.shadow_view_1)
        val shadowView2: View = findRequiredView(R.id.shadow_view_2)
        val stakeNameTextView: AppCompatTextView = findRequiredView(R.id.stake_name_text_view)

        binding = OrdinarBinding(
            this,
            addToCouponButton,
            amountView,
            bonusBalanceButton,
            bonusBalancesView,
            champNameTextView,
            coefficientChangedTextView,
            coefficientChangedView,
            constraintImageView,
            currentCoefficientTextView,
            matchNameTextView,
            placeBetButton,
            placeBonusBetButton,
            possibleWinLabelTextView,
            possibleWinValueTextView,
            previousCoefficientTextView,
            stakeNameTextView
        )

        // A clickable root consumes the touches that reach it, so taps on empty parts of the slip
        // do not fall through to views behind it.
        isClickable = true
    }

    /**
     * SpaceDimens is created on first use, which only happens when a margin case needs a non-zero
     * space.
     */
    private val spacesResolverLazy = lazy { SpaceDimens(context) }
    private val spacesResolver by spacesResolverLazy

    val binding: OrdinarBinding

    /**
     * The last state passed to render, null until the first call; every section is compared
     * against it.
     */
    private var viewState: OrdinarViewState? = null

    fun render(viewState: OrdinarViewState, animate: Boolean) {
        // A state equal to the last one skips all work, including the layout animation.
        if (viewState == this.viewState) {
            return
        }

        val oldViewState = this.viewState
        // Despite its name this counts changes: each helper that returns true adds one, and
        // bonusBalancesView adds its own returned count.
        var isLayoutChanged = 0

        // On the first call oldViewState is null, so data compares unequal and the whole block
        // runs.
        if (viewState.data != oldViewState?.data) {
            val data = viewState.data

            val bothConstraintAndPrevCoeff = data.run { previousCoefficientText.isNotEmpty() && isConstraintVisible }
            val onlyPrevCoeff = data.run { previousCoefficientText.isNotEmpty() && !isConstraintVisible }
            val onlyConstraint = data.run { previousCoefficientText.isEmpty() && isConstraintVisible }

            val nameMarginEnd: Int
            val constraintMarginEnd: Int
            val previousCoefficientMarginEnd: Int

            // Margins follow two flags. With a previous coefficient text such as "1.85" and a
            // visible constraint icon, the name gets SMALL and both the icon and the previous
            // coefficient get THIN. With only the text, just the previous coefficient keeps THIN.
            // With only the icon, the name gets SMALL and the icon THIN. With neither, all three
            // margins are 0.
            when {
                bothConstraintAndPrevCoeff -> {
                    nameMarginEnd = spacesResolver.toPixels(UISpace.SMALL)
                    constraintMarginEnd = spacesResolver.toPixels(UISpace.THIN)
                    previousCoefficientMarginEnd = spacesResolver.toPixels(UISpace.THIN)
                }
                onlyPrevCoeff -> {
                    nameMarginEnd = 0
                    constraintMarginEnd = 0
                    previousCoefficientMarginEnd = spacesResolver.toPixels(UISpace.THIN)
                }
                onlyConstraint -> {
                    nameMarginEnd = spacesResolver.toPixels(UISpace.SMALL)
                    constraintMarginEnd = spacesResolver.toPixels(UISpace.THIN)
                    previousCoefficientMarginEnd = 0
                }
                else -> {
                    nameMarginEnd = 0
                    constraintMarginEnd = 0
                    previousCoefficientMarginEnd = 0
                }
            }

            if (binding.stakeNameTextView.setMarginEnd(nameMarginEnd)) {
                isLayoutChanged++
            }

            if (binding.constraintImageView.setMarginEnd(constraintMarginEnd)) {
                isLayoutChanged++
            }

            if (binding.constraintImageView.setVisibleOrGone(data.isConstraintVisible)) {
                isLayoutChanged++
            }

            if (binding.coefficientChangedTextView.setVisibleOrGone(data.isCoefficientChangedVisible)) {
                isLayoutChanged++
            }

            if (binding.currentCoefficientTextView.setTextIfChanged(data.currentCoefficientText)) {
                isLayoutChanged++
            }

            if (binding.previousCoefficientTextView.setTextIfChanged(data.previousCoefficientText)) {
                isLayoutChanged++
            }

            if (binding.previousCoefficientTextView.setMarginEnd(previousCoefficientMarginEnd)) {
                isLayoutChanged++
            }

            // Colour changes add to the count too, so a colour-only update still triggers the
            // layout animation when animating.
            if (binding.currentCoefficientTextView.setTextColorInt(data.currentCoefficientColor)) {
                isLayoutChanged++
            }

            if (binding.previousCoefficientTextView.setTextColorInt(data.previousCoefficientColor)) {
                isLayoutChanged++
            }
        }

        val oldButtons = oldViewState?.buttons
        if (viewState.buttons != oldButtons) {
            val buttons = viewState.buttons

            // The three button models get the animate flag passed through. These model updates are
            // not counted; only the visibility changes below are.
            binding.placeBetButton.updateModel(buttons.placeBet.model, animate)
            binding.addToCouponButton.updateModel(buttons.addToCoupon.model, animate)
            binding.placeBonusBetButton.updateModel(buttons.placeBonusBet.model, animate)

            if (setVisibilityIfChanged(buttons.placeBet.visibility, binding.placeBetButton)) {
                isLayoutChanged++
            }
            if (setVisibilityIfChanged(buttons.addToCoupon.visibility, binding.addToCouponButton)) {
                isLayoutChanged++
            }

            if (setVisibilityIfChanged(buttons.placeBonusBet.visibility, binding.placeBonusBetButton)) {
                isLayoutChanged++
            }
        }

        val oldSpecial = oldViewState?.special
        // The coefficient-change view gets its inner state and its visibility together; only the
        // visibility change is counted.
        if (viewState.special != oldSpecial) {
            val special = viewState.special

            binding.coefficientChangedView.updateViewState(
                viewState = special.viewState,
                animate = animate
            )
            if (binding.coefficientChangedView.setVisibleOrGone(special.isVisible)) {
                isLayoutChanged++
            }
        }

        val oldMetaData = oldViewState?.metaData
        // The stake name view is also touched in the data section above for its end margin, so two
        // sections affect that one view.
        if (viewState.metaData != oldMetaData) {
            val metaData = viewState.metaData

            if (binding.matchNameTextView.setTextIfChanged(metaData.matchName)) {
                isLayoutChanged++
            }
            if (binding.champNameTextView.setTextIfChanged(metaData.champName)) {
                isLayoutChanged++
            }
            if (binding.stakeNameTextView.setTextIfChanged(metaData.stakeName)) {
                isLayoutChanged++
            }
        }

        val oldPossibleWin = oldViewState?.possibleWin
        if (viewState.possibleWin != oldPossibleWin) {
            val possibleWin = viewState.possibleWin
            if (binding.possibleWinLabelTextView.setWrappedText(possibleWin.labelTW)) {
                isLayoutChanged++
            }
            if (binding.possibleWinValueTextView.setWrappedText(possibleWin.valueTW)) {
                isLayoutChanged++
            }
        }

        val oldAmountViewState = oldViewState?.amountViewState
        // The amount view state is applied without touching the counter, so amount changes alone
        // never start the layout animation.
        if (viewState.amountViewState != oldAmountViewState) {
            val amountViewState = viewState.amountViewState

            binding.amountView.setViewState(amountViewState)
        }

        val oldBonusBalancesViewState = oldViewState?.bonusBalancesViewState
        if (viewState.bonusBalancesViewState != oldBonusBalancesViewState) {
            val bonusBalancesViewState = viewState.bonusBalancesViewState

            // updateViewState returns a number, which is added to the counter as it is rather than
            // counted as one change.
            isLayoutChanged += binding.bonusBalancesView.updateViewState(
                viewState = bonusBalancesViewState,
                canAnimate = animate
            )
        }

        val oldBonusBalanceButtonViewState = oldViewState?.bonusBalanceButtonViewState
        if (viewState.bonusBalanceButtonViewState != oldBonusBalanceButtonViewState) {
            val bonusBalanceButtonViewState = viewState.bonusBalanceButtonViewState

            binding.bonusBalanceButton.bindViewState(bonusBalanceButtonViewState)

            // Exactly one of the two views is opaque: with the bonus button visible it goes to 1
            // and the amount view to 0, otherwise the reverse. Alpha is not counted as a layout
            // change. The flag is read inside this block, so it is applied only when
            // bonusBalanceButtonViewState changes.
            val isBonusVisible = viewState.isBonusBalanceButtonVisible
            val bonusBalanceButtonAlpha = if (isBonusVisible) 1f else 0f
            val amountViewAlpha = if (isBonusVisible) 0f else 1f

            if (animate) {
                binding.amountView.animateAlphaDefault(amountViewAlpha)
                binding.bonusBalanceButton.animateAlphaDefault(bonusBalanceButtonAlpha)
            } else {
                binding.amountView.setAlphaIfChanged(amountViewAlpha)
                binding.bonusBalanceButton.setAlphaIfChanged(bonusBalanceButtonAlpha)
            }
        }

        // Becomes the baseline for the next call's comparisons.
        this.viewState = viewState

        // With animate false, or with no counted change, the new values simply appear without a
        // layout transition.
        if (animate && isLayoutChanged > 0) {
            LayoutAnimator.animateLayoutDefault(this)
        }
    }
}
