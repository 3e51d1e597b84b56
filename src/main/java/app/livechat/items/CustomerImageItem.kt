/*
 * Wraps one LCMessage as a customer image row, built from item_lc_message_image_customer.
 * isSameItem matches by message equality and isContentSame by localId. inflateBinding requires the
 * image, the content container, the state image and the time view, and packs them into an
 * ImageTitleFrameBinding over a FrameLayout root. createBindingViewHolder hands that binding to a
 * DocumentMessageHolder.
 */
package app.livechat.items

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.ViewBindingItem
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.balance.items.BundleableInflater
import app.livechat.holders.DocumentMessageHolder
import app.ui.binding.ImageTitleFrameBinding
import com.welteza.app.bet.R
import com.welteza.app.model.livechat.LCMessage
import androidx.viewbinding.ViewBinding

class CustomerImageItem(
    val message: LCMessage
) : ViewBindingItem<ViewBinding>() {

    /**
     * Matches only another CustomerImageItem whose message is equal to this one.
     */
    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        return when (otherItem) {
            is CustomerImageItem -> otherItem.message == message
            else -> false
        }
    }

    /**
     * Content is the same when the two messages have the same localId.
     */
    override fun isContentSame(otherItem: FlexibleItem): Boolean {
        return when (otherItem) {
            is CustomerImageItem -> otherItem.message.localId == message.localId
            else -> false
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view = BundleableInflater.inflate(
            inflater, "inflater", parent, "parent",
            R.layout.item_lc_message_image_customer, parent, false
        )
        // Id reported when a required child view is missing
        var missingId = R.id.image_view
        // The lookups run in order and missingId moves forward before each one, so the error names
        // the first gap. Example: if state_image_view is missing, the exception names it and
        // time_text_view is never looked up.
        val imageView = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.image_view)
        if (imageView != null) {
            missingId = R.id.message_content
            val messageContent = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.message_content)
            if (messageContent != null) {
                // The root must be a FrameLayout; any other root type fails this cast.
                val rootLayout = view as FrameLayout
                missingId = R.id.state_image_view
                val stateImageView = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.state_image_view)
                if (stateImageView != null) {
                    missingId = R.id.time_text_view
                    val timeTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.time_text_view)
                    if (timeTextView != null) {
                        // rootLayout fills both the first and the fourth argument, so those two
                        // binding slots are the same view.
                        return ImageTitleFrameBinding(
                            rootLayout, imageView, messageContent, rootLayout, stateImageView, timeTextView
                        )
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun createBindingViewHolder(binding: ViewBinding): FlexibleBindingViewHolder<*, *> {
        // This cast holds because inflateBinding above returns an ImageTitleFrameBinding.
        return DocumentMessageHolder(binding as ImageTitleFrameBinding)
    }
}
