/*
 * Handles the answer to the camera permission prompt: on confirm it starts ScanQrCodeActivity
 * through the fragment's result launcher, and on cancel it does nothing.
 */
package app.linktv

import com.welteza.app.ui.linkTvFlow.LinkTvFragment
import com.welteza.app.ui.scanQrCodeFlow.ScanQrCodeActivity
import permission.dialog.Command
import launcher.LaunchRequest

internal class ScanQrPermissionCallback(
    private val fragment: LinkTvFragment,
) : Command {

    override fun onConfirm() {
        val launchRequest = LaunchRequest()
        launchRequest.activityClass = ScanQrCodeActivity::class.java
        fragment.resultLauncher.launch(launchRequest)
    }

    override fun onCancel() {

    }
}
