/*
 * Click listener that drops rapid repeat clicks, runs a supplied action and turns the returned
 * Result flags into effects on the bound image view and Lottie view.
 */
package app.stake.view

import android.animation.AnimatorInflater
import android.os.SystemClock
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import callbacks2.AnimationResolver.Result
import app.util.vibrate
import com.airbnb.lottie.LottieAnimationView
import com.welteza.app.bet.R

class DebouncedClickListener(
    private val action: (View) -> Result,
    private val clickView: AppCompatImageView,
    private val addedLottie: LottieAnimationView
) : View.OnClickListener {

    private var lastClickTime: Long = 0

    /**
     * Each flag acts on its own, so one Result can trigger any mix of Lottie playback, selection
     * toggle, animator and vibration.
     */
    fun applyResult(result: Result) {
        if (result.playLottie) {
            addedLottie.playAnimation()
        }
        if (result.reverseSelected) {
            clickView.isSelected = !clickView.isSelected
        }
        if (result.animate) {
            // runCatching discards any failure from inflating or starting the animator, so
            // vibration still runs afterwards.
            runCatching {
                AnimatorInflater.loadAnimator(
                    clickView.context, R.animator.favourite_action_animator
                ).apply {
                    setTarget(clickView)
                    start()
                }
            }
        }
        if (result.vibrate) {
            clickView.context.vibrate(1, 20L)
        }
    }

    override fun onClick(v: View) {
        // Ignore repeated clicks within 300 ms
        if (SystemClock.elapsedRealtime() - lastClickTime < 300L) return
        // Only accepted clicks update the timestamp. With clicks at 1000, 1200 and 1350 ms, the
        // second is ignored (200 < 300) and the third passes (350).
        lastClickTime = SystemClock.elapsedRealtime()

        applyResult(action(v))
    }
}
