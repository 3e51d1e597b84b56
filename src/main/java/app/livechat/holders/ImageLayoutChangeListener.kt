/*
 * Delays the Glide load of a chat image until the image view has been laid out at exactly the
 * width and height that ImageMessageViewHolder computed. It reads those sizes through the shared
 * IntRef holders and uses that holder's crossfade and transform options.
 */
package app.livechat.holders

import android.view.View
import com.bumptech.glide.Glide
import com.welteza.app.model.livechat.LCMessageType
import kotlin.jvm.internal.Ref

class ImageLayoutChangeListener(
        private val widthHolder: Ref.IntRef,
        private val heightHolder: Ref.IntRef,
        private val holder: ImageMessageViewHolder,
        private val document: LCMessageType.Document
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        // Layout passes at any other size are ignored. On a match the listener removes itself
        // first, so the load starts once.
        if (v.width == widthHolder.element && v.height == heightHolder.element) {
            holder.run {
                binding.iconImage.removeOnLayoutChangeListener(this@ImageLayoutChangeListener)
                Glide.with(binding.iconImage)
                        .load(document.url)
                        .transition(imageTransition)
                        .placeholder(null)
                        .apply(imageTransform)
                        .into(binding.iconImage)
            }
        }
    }
}
