/*
 * Supplies a date separator row for the chat list. It inflates item_lc_date into a
 * TwoLabelBinding2 for a DateSeparatorViewHolder, and the row is keyed by a millisecond timestamp.
 */
package app.livechat.items

import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.ViewBindingItem
import android.view.LayoutInflater
import android.view.ViewGroup
import app.livechat.holders.DateSeparatorViewHolder
import app.ui.binding.TwoLabelBinding2
import com.welteza.app.bet.R

class DateItem(
    val timestampMillis: Long
): ViewBindingItem<TwoLabelBinding2>() {
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): TwoLabelBinding2 {
        val view = inflater.inflate(R.layout.item_lc_date, parent, false)
        return TwoLabelBinding2.bind(view)
    }

    override fun createBindingViewHolder(binding: TwoLabelBinding2): FlexibleBindingViewHolder<*, *> {
        return DateSeparatorViewHolder(binding)
    }

    /**
     * Both checks need the exact same millisecond value. Two separators built from different times
     * on the same day, such as 1000 and 2000, therefore do not match.
     */
    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        return when(otherItem) {
            is DateItem -> {
                otherItem.timestampMillis == this.timestampMillis
            }
            else -> false
        }
    }

    override fun isContentSame(otherItem: FlexibleItem): Boolean {
        return when(otherItem) {
            is DateItem -> {
                otherItem.timestampMillis == this.timestampMillis
            }
            else -> false
        }
    }
}
