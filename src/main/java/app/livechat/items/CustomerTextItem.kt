/*
 * Wraps one LCMessage as a customer text row, built from item_lc_message_text_customer. The
 * adapter matches rows through isSameItem (message equality) and isContentSame (equal localId). It
 * inflates the row with inflateBinding, which requires four children and returns a
 * CardItemBinding, and then gets a StatusMessageViewHolder from createBindingViewHolder. Any
 * missing child ends inflation with a NullPointerException that names the first absent id.
 */
package app.livechat.items

import android.view.LayoutInflater
import android.view.ViewGroup
import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.ViewBindingItem
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.balance.items.BundleableInflater
import app.livechat.holders.StatusMessageViewHolder
import app.ui.binding.CardItemBinding
import com.welteza.app.bet.R
import com.welteza.app.model.livechat.LCMessage
import androidx.viewbinding.ViewBinding as a_2

class CustomerTextItem(
    val message: LCMessage
) : ViewBindingItem<a_2>() {

    /**
     * Matches only another CustomerTextItem whose message is equal under LCMessage's equals.
     */
    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        return when (otherItem) {
            is CustomerTextItem -> otherItem.message == message
            else -> false
        }
    }

    /**
     * Content is the same when both messages share a localId.
     */
    override fun isContentSame(otherItem: FlexibleItem): Boolean {
        return when (otherItem) {
            is CustomerTextItem -> otherItem.message.localId == message.localId
            else -> false
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): a_2 {
        val view = BundleableInflater.inflate(
            inflater, "inflater", parent, "parent",
            R.layout.item_lc_message_text_customer, parent, false
        )
        // Id reported when a required child view is missing
        var missingId = R.id.message_content
        // missingId moves forward just before each lookup, so whichever lookup first returns null
        // decides the error. Example: if message_content is found but message_text_view is absent,
        // the message names message_text_view.
        val messageContent = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.message_content)
        if (messageContent != null) {
            missingId = R.id.message_text_view
            val messageTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.message_text_view)
            if (messageTextView != null) {
                // The root must be a ConstraintLayout for this cast to succeed.
                val rootLayout = view as ConstraintLayout
                missingId = R.id.state_image_view
                val stateImageView = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.state_image_view)
                if (stateImageView != null) {
                    missingId = R.id.time_text_view
                    val timeTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.time_text_view)
                    if (timeTextView != null) {
                        // The state image comes first in the arguments, then the time (the
                        // holder's subtitle) and the message (its title); the root
                        // ConstraintLayout fills both the fourth and the sixth slot.
                        return CardItemBinding(
                            stateImageView, timeTextView, messageTextView,
                            rootLayout, messageContent, rootLayout
                        )
                    }
                }
            }
        }
        // getResourceName converts the id left in missingId into its package:id/name form for the
        // message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun createBindingViewHolder(binding: a_2): FlexibleBindingViewHolder<*, *> {
        // This cast relies on inflateBinding having built a CardItemBinding.
        return StatusMessageViewHolder(binding as CardItemBinding)
    }
}
