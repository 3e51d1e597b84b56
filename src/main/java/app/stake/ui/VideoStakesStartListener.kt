/*
 * When the animation starts, makes the outgoing stakes view fully transparent and applies the
 * given visibility to the incoming one. End, cancel and repeat do nothing.
 */
package app.stake.ui

import android.animation.Animator
import com.welteza.app.uiCore.widget.VideoStakesView

class VideoStakesStartListener(
    private val stakeVideoViewForHiding: VideoStakesView,
    private val stakeVideoViewForShowing: VideoStakesView,
    private val visibility: Int
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
        stakeVideoViewForHiding.alpha = 0f
        stakeVideoViewForShowing.visibility = visibility
    }

    override fun onAnimationEnd(animation: Animator) {}

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}

}
