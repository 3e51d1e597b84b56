/*
 * Wraps one LCMessage as a list row for the flexible adapter, drawn with the
 * item_lc_message_document_agent layout. The adapter matches rows with isSameItem, which compares
 * whole messages, and isContentSame, which compares localId. It then calls inflateBinding and
 * passes that result to createBindingViewHolder, which makes a DocumentViewHolder. inflateBinding
 * returns only after every required child view is found, so the holder never receives a binding
 * with a missing view.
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
import app.livechat.holders.DocumentViewHolder
import app.ui.binding.SixViewLayoutBinding
import com.welteza.app.bet.R
import com.welteza.app.model.livechat.LCMessage
import androidx.viewbinding.ViewBinding as a_2

class AgentDocumentItem(
    val message: LCMessage
) : ViewBindingItem<a_2>() {

    /**
     * Only another AgentDocumentItem can match, and whether two messages match depends on how
     * LCMessage defines equals.
     */
    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        return when (otherItem) {
            is AgentDocumentItem -> otherItem.message == message
            else -> false
        }
    }

    /**
     * Content counts as unchanged when both messages have the same localId; an item of any other
     * class never matches.
     */
    override fun isContentSame(otherItem: FlexibleItem): Boolean {
        return when (otherItem) {
            is AgentDocumentItem -> otherItem.message.localId == message.localId
            else -> false
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): a_2 {
        val view = BundleableInflater.inflate(
            inflater, "inflater", parent, "parent",
            R.layout.item_lc_message_document_agent, parent, false
        )
        // Id reported when a required child view is missing
        var missingId = R.id.agent_name_text_view
        // The lookups run in a fixed order, and missingId moves to the next id just before each
        // lookup, so the first lookup that returns null leaves its own id behind. Example: if the
        // agent name and the document image are found but message_content is absent, the exception
        // names message_content.
        val agentNameTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.agent_name_text_view)
        if (agentNameTextView != null) {
            missingId = R.id.document_image_view
            // The document image view is only checked for presence; it is not passed into the
            // binding.
            if ((ViewBindings.findChildViewById(view, R.id.document_image_view) as AppCompatImageView?) != null) {
                missingId = R.id.message_content
                val messageContent = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.message_content)
                if (messageContent != null) {
                    missingId = R.id.mime_type_text_view
                    val mimeTypeTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.mime_type_text_view)
                    if (mimeTypeTextView != null) {
                        missingId = R.id.name_text_view
                        val nameTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.name_text_view)
                        if (nameTextView != null) {
                            // This cast expects the layout root to be a ConstraintLayout; any
                            // other root type fails here with a ClassCastException rather than the
                            // missing-view exception.
                            val rootLayout = view as ConstraintLayout
                            missingId = R.id.time_text_view
                            val timeTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.time_text_view)
                            if (timeTextView != null) {
                                return SixViewLayoutBinding(
                                    rootLayout, agentNameTextView, messageContent,
                                    mimeTypeTextView, nameTextView, timeTextView
                                )
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full package:id/name form so the message
        // is readable.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun createBindingViewHolder(binding: a_2): FlexibleBindingViewHolder<*, *> {
        // This cast holds for bindings built by inflateBinding above, which always returns a
        // SixViewLayoutBinding.
        return DocumentViewHolder(binding as SixViewLayoutBinding)
    }
}
