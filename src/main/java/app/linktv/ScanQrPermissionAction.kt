/*
 * Click handler that asks for camera permission before QR scanning. It fills a PermissionRequest2
 * with texts, the camera permission and a ScanQrPermissionCallback, then calls request(), which
 * leaves the next step to that callback.
 */
package app.linktv

import com.welteza.app.ui.linkTvFlow.LinkTvFragment
import android.Manifest
import android.view.View
import com.welteza.app.bet.R
import permission.PermissionRequest2

internal class ScanQrPermissionAction(
    private val fragment: LinkTvFragment,
) : (View) -> Unit {

    override fun invoke(p1: View) {
        val permissionRequest = PermissionRequest2()
        permissionRequest.callback = ScanQrPermissionCallback(fragment)
        // The texts are read through the request's own context right after construction, so that
        // context must already be available here.
        val context = permissionRequest.context
        permissionRequest.message = context.getText(R.string.scan_qr_code_permission_message)
        permissionRequest.title = context.getText(R.string.permission_required)
        permissionRequest.deniedMessage = context.getText(R.string.go_to_settings)
        permissionRequest.permissions = arrayOf(Manifest.permission.CAMERA)
        permissionRequest.closeText = context.getText(R.string.close)
        permissionRequest.request()
    }
}
