/*
 * Renders a button with animated coefficient and size texts that slides in and out vertically. The
 * constructor reads an optional bottom offset, then builds two mirror-image 250 ms linear
 * translation animators whose start and end listeners set visibility and a resting translationY.
 * It finally puts the view in its starting state: gone at the position hideAnimator ends on, or
 * visible with sample text in the layout editor. Callers run showAnimator or hideAnimator
 * themselves. updateViewState resizes the size switcher with a 200 ms animation, then hands both
 * texts to the switchers.
 */
package com.welteza.app.uiCore.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.welteza.app.bet.R
import app.ui.binding.CustomTextSwitcherBinding
import math.MathUtils
import app.navigation.actions.StyleableIds
import app.popup.CouponButtonTextSwitcherListener
import app.popup.CouponButtonTranslationAltListener
import app.popup.CouponButtonTranslationListener

class CouponButton : ConstraintLayout {

    /**
     * Both strings are displayed exactly as given; no formatting happens here.
     */
    data class ViewState(val sizeText: String, val coefficientText: String)

    companion object {
        const val DEFAULT_VALUE = 0
    }

    val binding: CustomTextSwitcherBinding

    private val minWidth: Int
    private val textPadding: Int
    val showAnimator: ValueAnimator
    val hideAnimator: ValueAnimator

    var isShowing = false

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        View.inflate(context, R.layout.widget_coupon_button, this)
        setBackgroundResource(R.drawable.background_button_yellow)
        val coefficientSwitcher = findViewById<CustomTextSwitcher>(R.id.coefficient_text_switcher)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.coefficient_text_switcher))
        findViewById<AppCompatTextView>(R.id.label_text_view)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.label_text_view))
        val sizeSwitcher = findViewById<CustomTextSwitcher>(R.id.size_text_switcher)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.size_text_switcher))

        binding = CustomTextSwitcherBinding(
            this,
            coefficientSwitcher,
            sizeSwitcher,
        )

        // Defaults to the couponButtonBottomOffset dimension; an XML value at index 0 of attrIds3
        // overrides it, and the TypedArray is recycled once read.
        var bottomOffset = resources.getDimensionPixelSize(R.dimen.couponButtonBottomOffset)
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, StyleableIds.attrIds3)
            bottomOffset = typedArray.getDimensionPixelSize(0, bottomOffset)
            typedArray.recycle()
        }
        // Worked example: with bottomOffset 16 px and couponButtonHeight 48 px, showAnimator runs
        // 48 to -16 and hideAnimator runs -16 to 48.
        val hiddenTranslationY = (-1 * bottomOffset).toFloat()
        val shownTranslationY = resources.getDimensionPixelSize(R.dimen.couponButtonHeight).toFloat()

        showAnimator = ValueAnimator.ofFloat(shownTranslationY, hiddenTranslationY).apply {
            interpolator = LinearInterpolator()
            addUpdateListener(CouponButtonTranslationListener(this@CouponButton))
            addListener(object  :Animator.AnimatorListener{
                override fun onAnimationRepeat(animation: Animator) = Unit
                override fun onAnimationCancel(animation: Animator) = Unit
                // Makes the view visible before frames arrive and places it at the animator's end
                // value.
                override fun onAnimationStart(animation: Animator) {
                    visibility = View.VISIBLE
                    translationY = hiddenTranslationY
                }

                override fun onAnimationEnd(animator: Animator) = Unit
            })
            duration = 250
        }

        hideAnimator = ValueAnimator.ofFloat(hiddenTranslationY, shownTranslationY).apply {
            interpolator = LinearInterpolator()
            addUpdateListener(CouponButtonTranslationAltListener(this@CouponButton))
            addListener(object  :Animator.AnimatorListener{
                override fun onAnimationStart(animation: Animator) = Unit
                override fun onAnimationRepeat(animation: Animator) = Unit
                override fun onAnimationCancel(animation: Animator) = Unit
                // Resets to shownTranslationY, which is where showAnimator starts, so a later show
                // begins from where this hide left off.
                override fun onAnimationEnd(animator: Animator) {
                    visibility = View.GONE
                    translationY = shownTranslationY
                }
            })
            duration = 250
        }

        // textPadding is two smallSpace units added around the measured text; minWidth is the
        // floor for the size switcher's width.
        textPadding = resources.getDimensionPixelSize(R.dimen.smallSpace) * 2
        minWidth = resources.getDimensionPixelSize(R.dimen.mediumSpace)

        // In the layout editor the button is shown with sample values so the preview has content;
        // at runtime it starts gone, matching hideAnimator's end state.
        if (isInEditMode) {
            val sizeString = "12"
            val coefficientString = "118.41"
            updateViewState(ViewState(sizeText = sizeString, coefficientText = coefficientString))

            visibility = View.VISIBLE
            translationY = hiddenTranslationY
        } else {
            visibility = View.GONE
            translationY = shownTranslationY
        }
    }

    /**
     * Paint comes from the switcher's currently shown view, so the new text is measured before it
     * is swapped in. If there is no paint, the resize is skipped but the text is still set.
     */
    fun updateViewState(viewState: ViewState) {
        val paint = binding.secondSwitcher.getCurrentPaint()
        if (paint != null) {
            // Example: text measuring 20.3 px gives 21 + 1 = 22, plus textPadding (16 if
            // smallSpace is 8) = 38, then raised to minWidth if minWidth is at least 38.
            var targetWidth = MathUtils.ceilToInt(paint.measureText(viewState.sizeText)) + 1
            targetWidth += textPadding
            if (minWidth >= targetWidth) {
                targetWidth = minWidth
            }

            val currentWidth = binding.secondSwitcher.width
            // Animates only when the width actually changes; each frame's value goes to
            // CouponButtonTextSwitcherListener over 200 ms.
            if (currentWidth != targetWidth) {
                val sizeAnimator = ValueAnimator.ofInt(currentWidth, targetWidth)
                sizeAnimator.addUpdateListener(CouponButtonTextSwitcherListener(this))
                sizeAnimator.duration = 200
                sizeAnimator.start()
            }
        }
        // Each switcher returns early on identical text, so unchanged values trigger no switch
        // animation.
        binding.secondSwitcher.setText(viewState.sizeText)
        binding.firstSwitcher.setText(viewState.coefficientText)
    }

}
