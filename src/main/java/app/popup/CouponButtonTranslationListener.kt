/*
 * Behaves exactly like CouponButtonTranslationAltListener: each animated Float becomes the
 * CouponButton's translationY, and non-Float values make the cast throw.
 */
package app.popup

import android.animation.ValueAnimator
import com.welteza.app.uiCore.widget.CouponButton

class CouponButtonTranslationListener(
    private val couponButton: CouponButton
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        couponButton.translationY = animation.animatedValue as Float
    }
}
