/*
 * Glide listener that puts a loaded drawable into the zoom image itself and swallows load
 * failures.
 */
package imageViewer

import android.graphics.drawable.Drawable
import app.ui.binding.ZoomImageBinding
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class ImageLoadListener(private val binding: ZoomImageBinding) : RequestListener<Drawable> {

    /**
     * Returning true tells Glide the event is handled, so Glide does not also set the resource on
     * the target.
     */
    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        binding.zoomImage.setImageDrawable(resource)
        return true
    }

    /**
     * Returning true also stops Glide from passing the failure on to the target, so no error
     * drawable is shown.
     */
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        return true
    }
}
