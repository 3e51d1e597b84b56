/*
 * Each frame moves the top layout by the animated float and keeps the bottom layout offset left by
 * the owner's favouritesWidth.
 */
package app.banner

import android.animation.ValueAnimator
import app.ui.binding.LottieMatchBinding

class PairTranslationListener(
    val binding: LottieMatchBinding,
    val owner: TopMatchViewHolder,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        val valueF = animator.animatedValue as? Float
        if (valueF != null) {
            binding.topLayout.translationX = valueF
            // For example, value 0 with favouritesWidth 120 places the bottom layout at -120.
            binding.bottomLayout.translationX = -owner.favouritesWidth + valueF
        }
    }
}
