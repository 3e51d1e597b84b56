/*
 * Wraps one LCMessage as an agent text row, built from item_lc_message_text_agent. isSameItem and
 * isContentSame let the adapter match this row against others, by message equality and by localId.
 * inflateBinding checks the agent name, the content container, the message text and the time view
 * in that order and returns a TextRowBinding2. createBindingViewHolder gives that binding to a
 * TextMessageViewHolder.
 */
package app.livechat.items

import android.view.LayoutInflater
import android.view.ViewGroup
import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.ViewBindingItem
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.balance.items.BundleableInflater
import app.livechat.holders.TextMessageViewHolder
import app.ui.binding.TextRowBinding2
import com.welteza.app.bet.R
import com.welteza.app.model.livechat.LCMessage
import androidx.viewbinding.ViewBinding as a_2

class AgentTextItem(
    val message: LCMessage
) : ViewBindingItem<a_2>() {

    /**
     * Matches only another AgentTextItem whose message is equal to this one.
     */
    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        return when (otherItem) {
            is AgentTextItem -> otherItem.message == message
            else -> false
        }
    }

    /**
     * Content is the same when the two messages have the same localId, even if other fields
     * differ.
     */
    override fun isContentSame(otherItem: FlexibleItem): Boolean {
        return when (otherItem) {
            is AgentTextItem -> otherItem.message.localId == message.localId
            else -> false
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): a_2 {
        val view = BundleableInflater.inflate(
            inflater, "inflater", parent, "parent",
            R.layout.item_lc_message_text_agent, parent, false
        )
        // Id reported when a required child view is missing
        var missingId = R.id.agent_name_text_view
        // Each found view moves missingId forward before the next lookup, so the thrown message
        // names the first absent view. Example: if message_text_view is missing, the error names
        // it, and time_text_view is never looked up.
        val agentNameTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.agent_name_text_view)
        if (agentNameTextView != null) {
            missingId = R.id.message_content
            val messageContent = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.message_content)
            if (messageContent != null) {
                missingId = R.id.message_text_view
                val messageTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.message_text_view)
                if (messageTextView != null) {
                    // The root must be a ConstraintLayout, or this cast throws a
                    // ClassCastException.
                    val rootLayout = view as ConstraintLayout
                    missingId = R.id.time_text_view
                    val timeTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.time_text_view)
                    if (timeTextView != null) {
                        // The root layout comes first, then the four children in the order they
                        // were looked up.
                        return TextRowBinding2(
                            rootLayout, agentNameTextView, messageContent, messageTextView, timeTextView
                        )
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun createBindingViewHolder(binding: a_2): FlexibleBindingViewHolder<*, *> {
        // This cast is valid for bindings built by inflateBinding above.
        return TextMessageViewHolder(binding as TextRowBinding2)
    }
}
