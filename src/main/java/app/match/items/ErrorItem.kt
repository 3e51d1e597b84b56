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
import app.error3.ErrorViewState
import app.ui.binding.ImageTextPairBinding
import com.welteza.app.bet.R
import com.onesignal.g3_2

class ErrorItem(val errorViewState: ErrorViewState) : ViewBindingItem<ViewBinding>() {

    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        return if (otherItem is ErrorItem) {
            otherItem.errorViewState == errorViewState
        } else {
            false
        }
    }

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
        val messageTextView = g3_2.a(R.id.message_text_view, view) as AppCompatTextView?
        if (messageTextView != null) {
            missingId = R.id.qr_code_image_view
            val qrCodeImageView = g3_2.a(R.id.qr_code_image_view, view) as AppCompatImageView?
            if (qrCodeImageView != null) {
                missingId = R.id.refresh_button
                val refreshButton = g3_2.a(R.id.refresh_button, view) as AppCompatTextView?
                if (refreshButton != null) {
                    val layout = view as ConstraintLayout
                    return ImageTextPairBinding(qrCodeImageView, messageTextView, refreshButton, layout)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun createBindingViewHolder(binding: ViewBinding): FlexibleBindingViewHolder<*, *> = TimelineQrHolder(binding as ImageTextPairBinding)
}
