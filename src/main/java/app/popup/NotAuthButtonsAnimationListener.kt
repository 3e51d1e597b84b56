/*
 * Animation update listener that writes each animated value to the NotAuthButtons view's
 * translationY; the animator must emit Float values, or the cast throws.
 */
package app.popup

import android.animation.ValueAnimator
import com.welteza.app.uiCore.widget.NotAuthButtons

class NotAuthButtonsAnimationListener(
    private val notAuthButtons: NotAuthButtons
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        notAuthButtons.translationY = animation.animatedValue as Float
    }
}
