/*
 * Animation update listener that sets the layout width of the CouponButton's secondSwitcher to
 * each animated value; the animator must emit Int values, or the cast throws.
 */
package app.popup

import android.animation.ValueAnimator
import app.util.setLayoutWidth
import com.welteza.app.uiCore.widget.CouponButton

class CouponButtonTextSwitcherListener(
    private val couponButton: CouponButton
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        with(couponButton) {
            setLayoutWidth(animation.animatedValue as Int, binding.secondSwitcher)
        }
    }
}
