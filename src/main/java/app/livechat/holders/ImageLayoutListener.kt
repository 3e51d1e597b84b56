/*
 * Waits for the image view to be laid out at the size `DocumentMessageHolder.bind` computed, then
 * starts one Glide load of the document URL with the holder's cross-fade and rounded transform.
 * After that it detaches itself.
 */
package app.livechat.holders

import android.view.View
import com.bumptech.glide.Glide
import com.welteza.app.model.livechat.LCMessageType

// Loads the document image once the view has been laid out at the expected size
internal class ImageLayoutListener(
    private val width: Int,
    private val height: Int,
    val holder: DocumentMessageHolder,
    val documentType: LCMessageType.Document
) :
    View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // A layout at any other size is ignored and the listener stays attached for the next pass.
        if (v.width == width && v.height == height) {
            holder.binding.imageView
                .let { imageView ->

                    Glide.with(imageView)
                        .load(documentType.url)
                        .transition(holder.transition)
                        .placeholder(null)
                        .apply(holder.roundedTransform)
                        .into(imageView)

                }
            holder.binding.imageView.removeOnLayoutChangeListener(this)
        }
    }
}
