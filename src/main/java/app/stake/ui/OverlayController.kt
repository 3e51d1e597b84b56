package app.stake.ui

import android.view.Gravity
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.contract.AppLogger
import app.ui.binding.VideoBinding
import com.welteza.app.uiCore.widget.VideoStakesView

/** Keeps the stakes overlay of the native match video at the top or the bottom of the player frame. */
class OverlayController(binding: VideoBinding, private val logger: AppLogger, private val owner: Fragment) {

    enum class Position { TOP, BOTTOM }

    val videoStakesView: VideoStakesView? = binding.stakesView

    fun setPosition(position: Position) {
        val stakesView = videoStakesView ?: return
        val params = stakesView.layoutParams as? FrameLayout.LayoutParams ?: return
        params.gravity = if (position == Position.TOP) Gravity.TOP else Gravity.BOTTOM
        stakesView.layoutParams = params
        logger.log2("${owner.javaClass.simpleName}: stakes at $position", "video_overlay")
    }
}
