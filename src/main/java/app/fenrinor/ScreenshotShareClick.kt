/*
 * On click, draws the share view's data content onto a new ARGB_8888 bitmap of the same size and
 * hands it to a FenriNorSnapshotHandler built for the activity.
 */
package app.fenrinor

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import app.ui.binding.BetShareScreenBinding
import com.welteza.app.ui.fenriNorFlow.FenriNorActivity

class ScreenshotShareClick(
    private val binding: BetShareScreenBinding,
    private val activity: FenriNorActivity
) : (View) -> Unit {

    override fun invoke(view: View) {
        val jalveDorView = binding.shareView.getDataContent()

        val snapshotHandler = FenriNorSnapshotHandler(activity)
        // If the content view has not been laid out yet, its width or height is zero, and
        // createBitmap then throws.
        val bitmap = Bitmap.createBitmap(
            jalveDorView.width,
            jalveDorView.height,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        jalveDorView.draw(canvas)
        snapshotHandler.invoke(bitmap)
    }
}
