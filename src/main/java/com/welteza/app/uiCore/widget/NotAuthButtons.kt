/*
 * Builds a sliding login/register row. The constructor inflates the layout, wraps the two buttons
 * in a binding, and prepares a show and a hide ValueAnimator for callers to start. The two
 * animators run between the same two translationY values in opposite directions. The hide
 * animator's end listener parks the view GONE at the value the show animator starts from, so the
 * next show begins where the last hide stopped.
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
import androidx.viewbinding.ViewBindings
import app.braneVan.TranslationAnimatorListener
import com.welteza.app.bet.R
import app.ui.binding.TwoTextRowBinding2
import app.navigation.actions.StyleableIds
import app.popup.NotAuthButtonsAnimationListener

class NotAuthButtons : ConstraintLayout {
    constructor(context: Context, attrs: AttributeSet?)
            : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int)
            : super(context, attrs, defStyle) {

        inflate(context, R.layout.widget_not_auth_buttons, this)

        // Looks the view up among the children and fails with the missing ID's name
        @Suppress("UNCHECKED_CAST")
        fun <T : View> findRequiredView(id: Int): T =
            ViewBindings.findChildViewById(this, id) as T?
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        val topDividerView: View = findRequiredView(R.id.inner_top_divider_view)
        val loginButton: AppCompatTextView = findRequiredView(R.id.login_button)
        val registerButton: AppCompatTextView = findRequiredView(R.id.register_button)

        binding = TwoTextRowBinding2(this, loginButton, registerButton)

        // Extra height in pixels from the first styleable attribute; it is 0 when there are no
        // attrs or the attribute is absent.
        val additionalHeightInt = attrs?.let {
            context.obtainStyledAttributes(attrs, StyleableIds.notAuthButtonsAttrs).run {
                getDimensionPixelSize(0, 0).also {
                    recycle()
                }
            }
        } ?: 0

        // Example: an extra height of 16px and a notAuthButtonsHeight of 56px give a shown
        // position of -16f and a hidden position of 56f. Showing then animates 56 to -16, and
        // hiding animates -16 to 56.
        val startHeightValue = (additionalHeightInt * -1).toFloat()
        val endHeightValue = resources.getDimensionPixelSize(R.dimen.notAuthButtonsHeight).toFloat()

        showAnimator = ValueAnimator.ofFloat(endHeightValue, startHeightValue).apply {
            interpolator = LinearInterpolator()
            addUpdateListener(NotAuthButtonsAnimationListener(this@NotAuthButtons))
            addListener(
                object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationStart(animation: Animator) {
                        // The row rests GONE while hidden, so it has to become VISIBLE as the show
                        // starts.
                        this@NotAuthButtons.visibility = VISIBLE
                        translationY = startHeightValue
                    }
                }
            )
            duration = 250L
        }

        hideAnimator = ValueAnimator.ofFloat(startHeightValue, endHeightValue).apply {
            interpolator = LinearInterpolator()
            addUpdateListener(TranslationAnimatorListener(1, this@NotAuthButtons))
            addListener(
                object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        // GONE is set only when the animator reports its end, so the row stays
                        // visible for the whole 250 ms slide.
                        this@NotAuthButtons.visibility = GONE
                        translationY = endHeightValue
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationStart(animation: Animator) {

                    }
                }
            )
            duration = 250L
        }

        // Layout previews show the row in its shown position. At runtime it starts hidden at the
        // same offset the hide animator leaves behind.
        if (isInEditMode) {
            visibility = VISIBLE
            translationY = startHeightValue
        } else {
            visibility = GONE
            translationY = endHeightValue
        }
    }

    val binding: TwoTextRowBinding2
    /**
     * Both animators are exposed so callers choose when to show or hide; each runs linearly for
     * 250 ms.
     */
    val showAnimator: ValueAnimator
    val hideAnimator: ValueAnimator

    var isVisibleState: Boolean = false
}
