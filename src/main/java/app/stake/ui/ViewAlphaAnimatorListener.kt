package app.stake.ui

import android.animation.ValueAnimator
import android.view.View
import com.welteza.app.uiCore.widget.PlayerControllerView

class ViewAlphaAnimatorListener(
    private val view: View,
    private val mode: Int
) : ValueAnimator.AnimatorUpdateListener {

    /**
     * The animator must produce Float values, and any non-zero mode needs a PlayerControllerView,
     * or the casts throw.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // mode 0 fades the view itself, any other mode fades a view of the player controller
        when (mode) {
            0 -> view.alpha = animation.animatedValue as Float
            else -> (view as PlayerControllerView).fadingView.alpha = animation.animatedValue as Float
        }
    }

}
