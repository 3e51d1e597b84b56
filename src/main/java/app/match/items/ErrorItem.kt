/*
 * Turns an ErrorViewState into a timeline row. It inflates the error layout and requires a message
 * text, a QR code image and a refresh button. These go into an ImageTextPairBinding that a
 * TimelineQrHolder displays. Row identity follows the error state, while any two error rows are
 * always reported as having the same content.
 */
package app.match.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.ViewBindingItem
import adapters.TimelineQrHolder
import androidx.viewbinding.ViewBindings
import app.error3.ErrorViewState
import app.ui.binding.ImageTextPairBinding
import com.welteza.app.bet.R

class ErrorItem(val errorViewState: ErrorViewState) : ViewBindingItem<ViewBinding>() {

    /**
     * Two error rows are the same only when their ErrorViewState values are equal by ==.
     */
    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        return if (otherItem is ErrorItem) {
            otherItem.errorViewState == errorViewState
        } else {
            false
        }
    }

    /**
     * Returns true for every pair of ErrorItems. The list therefore never sees a content change
     * between error rows, even when their states differ.
     */
    override fun isContentSame(otherItem: FlexibleItem): Boolean {
        return if (otherItem is ErrorItem) {
            true
        } else {
            false
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view: View = inflater.inflate(R.layout.item_timeline_error, parent, false)
        // Look up the required child views; the first missing one is reported.
        var missingId = R.id.message_text_view
        // Unlike the timeline rows, this layout has no center or top view to check. The chain
        // starts directly with the message text view.
        val messageTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.message_text_view)
        if (messageTextView != null) {
            missingId = R.id.qr_code_image_view
            val qrCodeImageView = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.qr_code_image_view)
            if (qrCodeImageView != null) {
                missingId = R.id.refresh_button
                // The refresh button is looked up as an AppCompatTextView, so the layout must
                // declare it as that type or a subclass of it.
                val refreshButton = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.refresh_button)
                if (refreshButton != null) {
                    val layout = view as ConstraintLayout
                    // The argument order differs from the lookup order: the QR image comes first,
                    // then the message, the refresh button and finally the root.
                    return ImageTextPairBinding(qrCodeImageView, messageTextView, refreshButton, layout)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * The binding must be an ImageTextPairBinding, or this cast throws ClassCastException.
     */
    override fun createBindingViewHolder(binding: ViewBinding): FlexibleBindingViewHolder<*, *> = TimelineQrHolder(binding as ImageTextPairBinding)
}
