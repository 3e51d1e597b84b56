/*
 * Binds one ticket row: the formatted ticket date becomes the title and the ticket number becomes
 * the value. Winning tickets are dimmed and show the arrow. When the row has a non-blank search
 * query, the first matching part of the number is tinted. An item found in payloads under the
 * bound item's class name replaces the bound item.
 */
package viewholders

import adapter.FlexibleItem
import adapter.FlexibleBindingViewHolder
import adapter.className
import android.graphics.Color
import android.text.Spannable
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import app.ui.binding.ItemSelectorBinding
import app.ui.myTickets.MyTicketListItem
import app.util.DateFormats
import app.util.setAlphaIfChanged
import app.util.setTextIfChanged
import app.util.setVisibleOrGone
import java.util.HashMap

class HighlightedTextViewHolder(binding: ItemSelectorBinding) :
        FlexibleBindingViewHolder<MyTicketListItem, ItemSelectorBinding>(binding) {

    /**
     * One date-time format per holder, reused on every bind.
     */
    val bind = DateFormats.createDateTimeFormat()
    val highlightColor = Color.parseColor("#5B9CF7")

    override fun bind(item: FlexibleItem, payload: Any?, payloads: HashMap<Any?, Any?>) {
        item as MyTicketListItem
        val listItem = payloads[item.className()] as? MyTicketListItem ?: item
        val ticket = listItem.myTicket
        val backgroundAlpha: Float
        val itemAlpha: Float
        // Winning tickets get icon alpha 0.7 and value alpha 0.5; all other tickets stay fully
        // opaque.
        when {
            ticket.isWin -> {
                backgroundAlpha = 0.7f
                itemAlpha = 0.5f
            }
            else -> {
                backgroundAlpha = 1f
                itemAlpha = 1.0f
            }
        }
        binding.titleText.setTextIfChanged(DateFormats.formatTimestamp(ticket.date, bind))

        binding.arrowImage.setVisibleOrGone(ticket.isWin)
        binding.iconImage.setAlphaIfChanged(backgroundAlpha)
        binding.valueText.setAlphaIfChanged(itemAlpha)

        val query = listItem.query
        // A whitespace-only query counts as empty, so the number is shown without highlighting.
        val queryEmpty = query.isBlank()
        val title = ticket.number

        if (queryEmpty) {
            binding.valueText.setTextIfChanged(title)
        } else if (title.contains(query, ignoreCase = false)) {
            val startPos = title.indexOf(query)
            val endPos = startPos + query.length
            val spanned: Spannable = Spannable.Factory.getInstance().newSpannable(title)
            spanned.setSpan(
                    ForegroundColorSpan(highlightColor),
                    startPos,
                    endPos,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            binding.valueText.setText(
                    spanned,
                    TextView.BufferType.SPANNABLE
            )
        } else {
            binding.valueText.setTextIfChanged(title)
        }
    }
}
