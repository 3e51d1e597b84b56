/*
 * Runs one of two UI actions picked by kind: 1 shows argument as a message on the holder's
 * controller, and any other value shows target as a popup anchored to argument.
 */
package app.dispatch

import android.view.View
import app.popup.AnchoredPopup
import app.ui.UiController

class DispatchRunnable(
    val kind: Int,
    val target: Any?,
    val argument: Any?,
) : Runnable {

    override fun run() {
        when (kind) {
            1 -> (target as UiController.UiControllerHolder).controller.showMessage(argument as String)
            else -> (target as AnchoredPopup).show(argument as View)
        }
    }
}
