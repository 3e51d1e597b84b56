/*
 * Each frame slides the top layout by the animated float and the bottom layout by that value minus
 * the owner's favouritesWidth.
 */
package app.banner

import android.animation.ValueAnimator
import app.ui.binding.LottieMatchBinding

class OffsetTranslationListener(
    val binding: LottieMatchBinding,
    val owner: TopMatchViewHolder
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        val valueF = animator.animatedValue as? Float
        if (valueF != null) {
            binding.topLayout.translationX = valueF
            // For example, favouritesWidth 120 and value 40 put the bottom layout at -80.
            binding.bottomLayout.translationX = -owner.favouritesWidth + valueF
        }
    }
}
