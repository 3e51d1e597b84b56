/*
 * When the animation ends, applies the given visibility to the outgoing stakes view and restores
 * full opacity on the incoming one.
 */
package app.stake.ui

import android.animation.Animator
import com.welteza.app.uiCore.widget.VideoStakesView

class VideoStakesEndListener(
    private val stakeVideoViewForHiding: VideoStakesView,
    private val stakeVideoViewForShowing: VideoStakesView,
    private val visibility: Int
) : Animator.AnimatorListener {

    override fun onAnimationEnd(animation: Animator) {
        stakeVideoViewForHiding.visibility = visibility
        stakeVideoViewForShowing.alpha = 1f
    }

    override fun onAnimationStart(animation: Animator) {}

    /**
     * Android still calls onAnimationEnd after a cancel, so the end state is applied either way.
     */
    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}

}
