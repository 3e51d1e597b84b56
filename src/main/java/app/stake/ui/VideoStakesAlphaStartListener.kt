/*
 * Makes the video stakes view fully opaque as soon as the animation starts. End, cancel and repeat
 * are ignored.
 */
package app.stake.ui

import android.animation.Animator
import com.welteza.app.uiCore.widget.VideoStakesView

class VideoStakesAlphaStartListener(
    private val stakeVideoView: VideoStakesView
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
        stakeVideoView.alpha = 1f
    }

    override fun onAnimationEnd(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}

}
