/*
 * Click handler that toggles the player controls: it always calls show first, then hides if the
 * controls view is visible, otherwise starts the fade, rotates the arrow to 0 and reports
 * visibility.
 */
package app.popup

import android.view.View
import androidx.core.view.isVisible
import app.util.animateRotationQuick
import com.welteza.app.uiCore.widget.PlayerControllerView

class PlayerControllerShowClickListener(
    private val playerControllerView: PlayerControllerView
) : View.OnClickListener {

    override fun onClick(view: View) {
        playerControllerView.show()
        // This check runs after show(), so which branch runs depends on the controls view's
        // visibility once show() has returned.
        if (playerControllerView.controlsView.isVisible) {
            playerControllerView.hide()
        } else {
            playerControllerView.fadeAnimator.start()
            playerControllerView.arrowView.animateRotationQuick(0f)
            playerControllerView.visibilityListener?.onVisibilityChanged(showRelease = true)
        }
    }
}
