/*
 * Builds a header row: the inflated root text view fills a TitleSubtitleBinding2 that
 * ValueViewHolder receives. Identity takes both itemId and topMargin, yet content compares itemId
 * alone.
 */
package app.match.items

import adapter.FlexibleItem
import adapter.ViewBindingItem
import adapters.ValueViewHolder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import app.ui.binding.TitleSubtitleBinding2
import com.welteza.app.bet.R
import com.welteza.app.model.UISpace

class MatchResultHeaderItem(val itemId: Int, val topMargin: UISpace) : ViewBindingItem<TitleSubtitleBinding2>() {

    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        if (otherItem !is MatchResultHeaderItem) return false
        // Example: two headers with itemId 3 but different topMargin values are different items
        // here, while isContentSame on the same pair returns true.
        return otherItem.itemId == itemId && otherItem.topMargin == topMargin
    }

    override fun isContentSame(otherItem: FlexibleItem): Boolean {
        if (otherItem !is MatchResultHeaderItem) return false
        return otherItem.itemId == itemId
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): TitleSubtitleBinding2 {
        val view = inflater.inflate(R.layout.item_match_result_header, parent, false)
        if (view == null) {
            throw NullPointerException("rootView")
        }
        // The root view is itself the text view
        val textView = view as AppCompatTextView
        // The same text view fills both binding slots.
        return TitleSubtitleBinding2(textView, textView)
    }

    override fun createBindingViewHolder(binding: TitleSubtitleBinding2): ValueViewHolder = ValueViewHolder(binding)
}
