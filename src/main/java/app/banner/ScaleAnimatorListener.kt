/*
 * Each frame sets the top icon's X and Y scale to the animated float, skipping non-Float values.
 */
package app.banner

import android.animation.ValueAnimator
import app.ui.binding.LottieMatchBinding
import app.util.setScaleXy

class ScaleAnimatorListener(
    val binding: LottieMatchBinding,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        val valueF = animator.animatedValue as? Float
        if (valueF != null) {
            binding.topIconView.setScaleXy(valueF, valueF)
        }
    }
}
