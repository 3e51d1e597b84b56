package app.stake.ui

import android.animation.ValueAnimator
import com.welteza.app.uiCore.widget.PlayerControllerView

class TranslationAndAlphaUpdateListener(
    private val mode: Int,
    private val target: Any
) : ValueAnimator.AnimatorUpdateListener {

    /**
     * Values must be Floats; mode 0 needs a SlidingViewController target, other modes a
     * PlayerControllerView, or the casts throw.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // mode 0 moves the sliding view vertically, any other mode fades a view of the player controller
        when (mode) {
            0 -> (target as SlidingViewController).slidingView.translationY = animation.animatedValue as Float
            else -> (target as PlayerControllerView).secondaryFadingView.alpha = animation.animatedValue as Float
        }
    }

}
