/*
 * Binds a notification's message to a list row: its date, trimmed text, an unread divider and a
 * read badge, and passes row clicks to a callback. Bind stores the current message and callback in
 * fields that the click handler, set once at construction, reads, so a click always acts on what
 * was bound last.
 */
package messages.ui

import adapter.FlexibleItem
import adapter.FlexibleViewHolder
import adapter.className
import android.view.View
import android.widget.TextView
import app.callback.ItemCallback
import app.util.createDateTimeFormat
import app.util.formatTimestamp
import app.util.htmlToTrimmedText
import app.util.setOnClickAction
import app.util.setTextIfChanged
import app.util.setVisibilityIfChanged
import app.util.setVisibleOrGone
import com.welteza.app.bet.R
import com.welteza.app.model.isRead
import model.Message
import notification.NotificationItem
import java.text.SimpleDateFormat

class MessageViewHolder(view: View) : FlexibleViewHolder<NotificationItem>(view) {

    val topDivider: View = view.findViewById(R.id.top_divider)
    val notReadBadge: View = view.findViewById(R.id.not_read_badge)
    val messageText: TextView = view.findViewById(R.id.message_text)
    val messageDate: TextView = view.findViewById(R.id.message_date)

    /**
     * Created once per holder and reused on every bind.
     */
    val dateFormat: SimpleDateFormat = createDateTimeFormat()

    var message: Message? = null
    var listener: ItemCallback? = null

    init {
        // A click does nothing until bind has set both a message and a callback.
        itemView.setOnClickAction {
            val msg = message
            val listenerVal = listener
            if (msg != null && listenerVal != null) {
                listenerVal.onMatch(msg)
            }
        }
    }

    override fun bind(item: FlexibleItem, payload: Any?, payloads: HashMap<Any?, Any?>) {
        item as NotificationItem
        // A payload entry keyed by the item's class name replaces the bound item, so partial
        // updates show newer data.
        val payloadItem = payloads[item.className()] as? NotificationItem
        val notificationItem = payloadItem ?: item
        val message = notificationItem.message

        this.message = message
        // The payload doubles as the click callback; any other value clears the listener.
        listener = payload as? ItemCallback

        messageDate.setTextIfChanged(formatTimestamp(message.date, dateFormat))

        topDivider.setVisibleOrGone(notificationItem.unread)
        messageText.setTextIfChanged(notificationItem.message.text.htmlToTrimmedText())
        // INVISIBLE rather than GONE keeps the badge's space, so the text doesn't shift when a
        // message is read.
        notReadBadge.setVisibilityIfChanged(
            visibility = if (notificationItem.message.isRead) {
                View.INVISIBLE
            } else {
                View.VISIBLE
            }
        )
    }
}
