/*
 * Builds a single text row from item_match_result into a PairTextBinding for TitleViewHolder.
 */
package app.match.items

import adapter.FlexibleItem
import adapter.ViewBindingItem
import adapters.TitleViewHolder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import app.ui.binding.PairTextBinding
import com.welteza.app.bet.R

class MatchResultItem(val text: String) : ViewBindingItem<PairTextBinding>() {

    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        if (otherItem !is MatchResultItem) return false
        // Identity is the text itself, so editing the text turns the row into a different item
        // rather than a content change, and two rows with equal text cannot be told apart.
        return otherItem.text == text
    }

    override fun isContentSame(otherItem: FlexibleItem): Boolean {
        if (otherItem !is MatchResultItem) return false
        return otherItem.text == text
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): PairTextBinding {
        val view = inflater.inflate(R.layout.item_match_result, parent, false)
        if (view == null) {
            throw NullPointerException("rootView")
        }
        // The root view is itself the text view
        val textView = view as AppCompatTextView
        // Both binding slots receive the one root text view.
        return PairTextBinding(textView, textView)
    }

    override fun createBindingViewHolder(binding: PairTextBinding): TitleViewHolder = TitleViewHolder(binding)
}
