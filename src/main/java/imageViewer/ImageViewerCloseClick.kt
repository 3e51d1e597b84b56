/*
 * Click handler, usable as a (View) -> Unit, that finishes the given ImageViewerActivity whichever
 * view was clicked.
 */
package imageViewer

import android.view.View
import com.welteza.app.ui.imageViewerFlow.ImageViewerActivity

class ImageViewerCloseClick(private val activity: ImageViewerActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.finish()
    }
}
