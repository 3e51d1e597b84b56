/*
 * Builds the queue status line from a string template. The position, the wait time and its unit
 * are bolded into the placeholders, the result is turned into styled text with `fromHtml`, and it
 * is shown in the title. The three templates are read from resources on first use.
 */
package app.livechat.holders

import adapter.FlexibleItem
import adapter.FlexibleBindingViewHolder
import adapter.className
import app.livechat.items.QueueMessageItem
import app.ui.binding.TextIconBinding2
import app.util.fromHtml
import app.util.getItemString
import app.util.setTextIfChanged
import com.welteza.app.bet.R
import com.welteza.app.model.livechat.LCMessageType
import java.util.HashMap

class QueueMessageHolder(binding: TextIconBinding2) :
    FlexibleBindingViewHolder<QueueMessageItem, TextIconBinding2>(binding) {

    private val messageTemplate: String by lazy { getItemString(R.string.livechat_queue_message_template) }
    private val minuteTemplate: String by lazy { getItemString(R.string.livechat_queue_message_template_time_format_min) }
    private val secondTemplate: String by lazy { getItemString(R.string.livechat_queue_message_template_time_format_sec) }


    override fun bind(item: FlexibleItem, extra: Any?, payloads: HashMap<Any?, Any?>) {
        item as QueueMessageItem
        val queueItem = (payloads[item.className()] as? QueueMessageItem) ?: item

        val msgType = queueItem.message.type
        val queueType = msgType as LCMessageType.Queue

        // A position of zero or below is shown as 1.
        val position = if (queueType.position < 1) 1 else queueType.position
        val strPosition = position.toString()

        val strTime: String
        val timeFormat: String
        // Short waits are shown in seconds with a floor of 5, so 3 shows "5" and 45 shows "45".
        // Waits of 60 or more use whole minutes by integer division, so 150 shows "2".
        if (queueType.waitInSeconds < 60) {
            val time = if (queueType.waitInSeconds < 5) 5 else queueType.waitInSeconds
            strTime = time.toString()
            timeFormat = secondTemplate
        } else {
            val time = queueType.waitInSeconds / 60
            strTime = (if (time < 1) 1 else time).toString()
            timeFormat = minuteTemplate
        }

        // Replacement is case-sensitive. `[TIME]` cannot match inside `[TIME_FORMAT]`, because the
        // closing bracket must follow TIME. `[PERENOS]` becomes a line break tag.
        val rawText = messageTemplate
            .replace("[POSITION]", "<strong>$strPosition</strong>", false)
            .replace("[TIME]", "<strong>$strTime</strong>", false)
            .replace("[TIME_FORMAT]", "<strong>$timeFormat</strong>", false)
            .replace("[PERENOS]", "<br/>", false)
            .fromHtml()

        with(binding.titleView) { setTextIfChanged(rawText) }
    }
}
