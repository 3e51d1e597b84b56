/*
 * A list item for one Message and its unread flag, drawn by MessageViewHolder from
 * item_notification.
 */
package notification

import adapter.FlexibleItem
import adapter.FlexibleViewHolder
import android.view.View
import com.welteza.app.bet.R
import messages.ui.MessageViewHolder
import model.Message

class NotificationItem(
    val message: Message,
    val unread: Boolean
) : FlexibleItem() {

    private val layoutRes = R.layout.item_notification

    override fun getLayoutRes(): Int = layoutRes

    override fun createViewHolder(view: View): FlexibleViewHolder<*> {
        return MessageViewHolder(view)
    }

    /**
     * Items that are not notifications never match; otherwise the message and the unread flag must
     * both be equal.
     */
    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        if (otherItem !is NotificationItem) return false
        return otherItem.message == message &&
                otherItem.unread == unread
    }

    override fun isContentSame(otherItem: FlexibleItem): Boolean {
        if (otherItem !is NotificationItem) return false
        // Only ids count here, so the same id matches even when unread or other fields differ.
        return otherItem.message.id == message.id
    }
}
