/*
 * Hosts a camera barcode scanner screen built on the journeyapps scanner library. onCreate
 * inflates the layout, requires two child views, and builds the binding. It wires the close icon
 * to finish(), creates a CaptureManager tied to the barcode view, configures it from the launching
 * intent and any saved state, and starts decoding. Every other lifecycle, key and permission
 * callback forwards to that manager. onDestroy clears both fields, so the null-safe calls that
 * follow do nothing.
 */
package com.welteza.app.ui.scanQrCodeFlow

import android.app.Activity
import android.os.Bundle
import android.view.KeyEvent
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewbinding.ViewBindings
import com.journeyapps.barcodescanner.CaptureManager
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.welteza.app.bet.R
import app.ui.binding.BarcodeScannerBinding
import app.util.setOnClickAction

class ScanQrCodeActivity : Activity() {
    private var binding: BarcodeScannerBinding? = null
    private var captureManager: CaptureManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_scan_qr_code, null, false)
        // Id of the first required child that could not be found, for the error below
        var missingId = R.id.barcode_view
        val barcodeView = ViewBindings.findChildViewById<DecoratedBarcodeView>(view, R.id.barcode_view)
        if (barcodeView != null) {
            missingId = R.id.close_image_view
            val closeImageView = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.close_image_view)
            if (closeImageView != null) {
                val container = view as FrameLayout
                val binding_ = BarcodeScannerBinding(container, barcodeView, closeImageView, container)
                binding = binding_
                setContentView(container)

                closeImageView.setOnClickAction { finish() }

                val capture_ = CaptureManager(this, barcodeView)
                captureManager = capture_
                // Both branches pass the saved bundle when there is one and null otherwise. The
                // intent supplies the scan settings.
                if (savedInstanceState != null) {
                    capture_.initializeFromIntent(intent, savedInstanceState)
                } else {
                    capture_.initializeFromIntent(intent, null)
                }

                val permissionRationaleMessage = getString(R.string.scan_qr_code_permission_message)
                // When the camera permission is refused, the manager shows a dialog with this
                // message.
                capture_.setShowMissingCameraPermissionDialog(true, permissionRationaleMessage)
                // Scanning needs the manager to be initialized first, so this call comes after
                // initializeFromIntent.
                capture_.decode()
                return
            }
        }
        // Reached when either lookup returns null. For example, if the barcode view is found but
        // the close image is not, missingId is close_image_view and its resource name is reported.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the manager before the references are dropped. Later callbacks then see null
        // and skip forwarding.
        captureManager?.onDestroy()
        captureManager = null
        binding = null
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // With no binding, before setup or after onDestroy, the default key handling applies.
        val binding_ = this.binding ?: return super.onKeyDown(keyCode, event)
        // The barcode view gets each key first. The activity's default runs only when the view
        // does not consume it.
        return binding_.barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        captureManager?.onPause()
    }

    /**
     * super is not called. The results go only to the capture manager, which makes the camera
     * permission request itself.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        captureManager?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        captureManager?.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        captureManager?.onSaveInstanceState(outState)
    }
}
