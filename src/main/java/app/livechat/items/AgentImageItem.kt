/*
 * Wraps one LCMessage as an agent image row, built from item_lc_message_image_agent. The adapter
 * compares rows with isSameItem (message equality) and isContentSame (equal localId).
 * inflateBinding looks up four required children in a fixed order and packs them into a
 * ConstraintTwoTextBinding, and createBindingViewHolder hands that binding to an
 * ImageMessageViewHolder. If any child is missing, inflation stops with a NullPointerException
 * that names the first id not found.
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
import app.livechat.holders.ImageMessageViewHolder
import app.ui.binding.ConstraintTwoTextBinding
import com.welteza.app.bet.R
import com.welteza.app.model.livechat.LCMessage
import androidx.viewbinding.ViewBinding

class AgentImageItem(
    val message: LCMessage
) : ViewBindingItem<ViewBinding>() {

    /**
     * Matches only another AgentImageItem whose message is equal under LCMessage's equals.
     */
    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        return when (otherItem) {
            is AgentImageItem -> otherItem.message == message
            else -> false
        }
    }

    /**
     * Two agent image rows have the same content when their messages share a localId.
     */
    override fun isContentSame(otherItem: FlexibleItem): Boolean {
        return when (otherItem) {
            is AgentImageItem -> otherItem.message.localId == message.localId
            else -> false
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view = BundleableInflater.inflate(
            inflater, "inflater", parent, "parent",
            R.layout.item_lc_message_image_agent, parent, false
        )
        // Id reported when a required child view is missing
        var missingId = R.id.agent_name_text_view
        // missingId moves to each next id just before that lookup, so the error names the first
        // view not found. Example: if image_view is absent, the message names image_view, and the
        // views after it are never looked up.
        val agentNameTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.agent_name_text_view)
        if (agentNameTextView != null) {
            missingId = R.id.image_view
            val imageView = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.image_view)
            if (imageView != null) {
                missingId = R.id.message_content
                val messageContent = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.message_content)
                if (messageContent != null) {
                    // The root is cast only after the children above are found, and it must be a
                    // ConstraintLayout.
                    val rootLayout = view as ConstraintLayout
                    missingId = R.id.time_text_view
                    val timeTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.time_text_view)
                    if (timeTextView != null) {
                        // The arguments are not in lookup order: the image comes first and the
                        // root layout fourth, so they must follow the parameter order of
                        // ConstraintTwoTextBinding.
                        return ConstraintTwoTextBinding(
                            imageView, agentNameTextView, timeTextView, rootLayout, messageContent
                        )
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun createBindingViewHolder(binding: ViewBinding): FlexibleBindingViewHolder<*, *> {
        // This cast relies on inflateBinding having returned a ConstraintTwoTextBinding.
        return ImageMessageViewHolder(binding as ConstraintTwoTextBinding)
    }
}
