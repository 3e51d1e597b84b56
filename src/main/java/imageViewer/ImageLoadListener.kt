package imageViewer

import android.graphics.drawable.Drawable
import app.ui.binding.ZoomImageBinding
import com.bumptech.glide.load.engine.GlideException
import g4.g_2
import h4.i_2
import p3.a_2

class ImageLoadListener(private val binding: ZoomImageBinding) : g_2<Drawable> {

    /**
     * Shows the delivered drawable in the zoom view. Both callbacks return true whatever the
     * outcome.
     */
    override fun d(resource: Drawable, model: Any, dataSource: a_2): Boolean {
        binding.zoomImage.setImageDrawable(resource)
        return true
    }

    override fun h(e: GlideException?, target: i_2<*>): Boolean {
        return true
    }
}
