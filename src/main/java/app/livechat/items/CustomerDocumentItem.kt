/*
 * Wraps one LCMessage as a customer document row, built from item_lc_message_document_customer.
 * The adapter matches rows through isSameItem (message equality) and isContentSame (equal
 * localId). inflateBinding checks six child views in order and returns a FrameContentBinding, and
 * createBindingViewHolder gives it to a DocumentMessageViewHolder. Unlike the agent document row,
 * this layout has no agent name, adds a state image view and uses a FrameLayout root.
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
import app.livechat.holders.DocumentMessageViewHolder
import app.ui.binding.FrameContentBinding
import com.welteza.app.bet.R
import com.welteza.app.model.livechat.LCMessage
import androidx.viewbinding.ViewBinding

class CustomerDocumentItem(
    val message: LCMessage
) : ViewBindingItem<ViewBinding>() {

    /**
     * Matches only another CustomerDocumentItem whose message is equal under LCMessage's equals.
     */
    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        return when (otherItem) {
            is CustomerDocumentItem -> otherItem.message == message
            else -> false
        }
    }

    /**
     * Content is the same when both messages share a localId.
     */
    override fun isContentSame(otherItem: FlexibleItem): Boolean {
        return when (otherItem) {
            is CustomerDocumentItem -> otherItem.message.localId == message.localId
            else -> false
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view = BundleableInflater.inflate(
            inflater, "inflater", parent, "parent",
            R.layout.item_lc_message_document_customer, parent, false
        )
        // Id reported when a required child view is missing
        var missingId = R.id.document_image_view
        // The document image view is only checked for presence; it is not stored in the binding.
        if ((ViewBindings.findChildViewById(view, R.id.document_image_view) as AppCompatImageView?) != null) {
            missingId = R.id.message_content
            // missingId moves to each next id before that lookup, so the first view not found is
            // the one named. Example: if the document image and message_content are found but
            // mime_type_text_view is absent, the error names mime_type_text_view.
            val messageContent = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.message_content)
            if (messageContent != null) {
                missingId = R.id.mime_type_text_view
                val mimeTypeTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.mime_type_text_view)
                if (mimeTypeTextView != null) {
                    missingId = R.id.name_text_view
                    val nameTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.name_text_view)
                    if (nameTextView != null) {
                        // The root must be a FrameLayout here, not a ConstraintLayout as in the
                        // agent rows.
                        val rootLayout = view as FrameLayout
                        missingId = R.id.state_image_view
                        val stateImageView = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.state_image_view)
                        if (stateImageView != null) {
                            missingId = R.id.time_text_view
                            val timeTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.time_text_view)
                            if (timeTextView != null) {
                                // rootLayout is passed twice, as the first and the fifth argument,
                                // so both of those binding slots point at the same FrameLayout.
                                return FrameContentBinding(
                                    rootLayout, messageContent, mimeTypeTextView,
                                    nameTextView, rootLayout, stateImageView, timeTextView
                                )
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:id/name of whichever id missingId holds when the
        // checks fall through.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun createBindingViewHolder(binding: ViewBinding): FlexibleBindingViewHolder<*, *> {
        // This cast relies on inflateBinding having returned a FrameContentBinding.
        return DocumentMessageViewHolder(binding as FrameContentBinding)
    }
}
