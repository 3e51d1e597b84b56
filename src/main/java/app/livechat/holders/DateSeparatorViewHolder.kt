/*
 * Shows a date header in the chat. Today, yesterday and the day before get fixed labels, and any
 * other date is shown as day and short month.
 */
package app.livechat.holders

import adapter.FlexibleItem
import adapter.FlexibleBindingViewHolder
import adapter.className
import app.livechat.items.DateItem
import app.ui.binding.TwoLabelBinding2
import app.util.DateFormats
import app.util.DateUtils
import app.util.setTextIfChanged
import app.util.setTextResId
import com.welteza.app.bet.R

class DateSeparatorViewHolder(
    binding: TwoLabelBinding2
) : FlexibleBindingViewHolder<DateItem, TwoLabelBinding2>(binding) {

    /**
     * Both formats are created once per holder rather than on each bind; the short one turns a
     * timestamp into text such as "05 Mar".
     */
    private val shortDateFormat = DateFormats.createDateFormat("dd MMM")
    private val fullDateFormat = DateFormats.createDateOnlyFormat()

    override fun bind(item: FlexibleItem, payload: Any?, payloads: HashMap<Any?, Any?>) {
        item as DateItem
        val dateItem = payloads[item.className()] as? DateItem ?: item

        // relativeDay receives the timestamp and fullDateFormat. Each of its five results sets
        // firstText, and EVERN and FUTURE both fall back to the short date.
        when (DateUtils.relativeDay(dateItem.timestampMillis, fullDateFormat)) {
            DateUtils.Relative.YESTERDAY -> binding.firstText.setTextResId(R.string.yesterday)
            DateUtils.Relative.TODAY -> binding.firstText.setTextResId(R.string.today)
            DateUtils.Relative.DAY_BEFORE_YESTERDAY -> binding.firstText.setTextResId(R.string.day_before_yesterday)
            DateUtils.Relative.EVERN -> binding.firstText.setTextIfChanged(DateFormats.formatTimestamp(dateItem.timestampMillis, shortDateFormat))
            DateUtils.Relative.FUTURE -> binding.firstText.setTextIfChanged(DateFormats.formatTimestamp(dateItem.timestampMillis, shortDateFormat))
        }
    }
}
