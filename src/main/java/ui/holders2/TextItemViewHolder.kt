/*
 * Binds a numbered row that shows one remote link value and colors the first case-insensitive
 * match of the query in it. The click handler set up in init opens the value saved by the latest
 * bind. It goes through the adapter only when the adapter implements LinkActionListener.
 */
package ui.holders2

import adapter.FlexibleItem
import android.graphics.Color
import android.text.Spannable
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import adapter.FlexibleBindingViewHolder
import adapter.className
import app.ui.binding.TwoLabelCardBinding
import app.util.setOnClickAction
import app.util.setTextIfChanged
import linkitems.RemoteLinkItem
import links.LinkActionListener

class TextItemViewHolder(binding: TwoLabelCardBinding) :
    FlexibleBindingViewHolder<RemoteLinkItem, TwoLabelCardBinding>(binding) {

    /**
     * This is null until the first bind, so a click before then opens nothing.
     */
    private var text: String? = null
    private var listener: LinkActionListener? = null
    private val highlightColor = Color.parseColor("#5B9CF7")

    init {
        binding.secondLayout.setOnClickAction {
            text?.let { listener?.onUrlOpened(it) }
        }
    }

    override fun bind(item: FlexibleItem, adapter: Any?, payloads: HashMap<Any?, Any?>) {
        item as RemoteLinkItem
        // A newer item from the payloads replaces the bound one
        val payloadItem = payloads[item.className]
        // A RemoteLinkItem found in the payloads under this item's class name wins over the item
        // passed in.
        val item = (payloadItem as? RemoteLinkItem) ?: item

        val text = item.linkValue
        this.text = text

        listener = adapter as? LinkActionListener

        val query = item.query
        if (query.isBlank()) {
            binding.valueText.setTextIfChanged(text)
        } else if (text.contains(query, ignoreCase = true)) {
            // The contains check means this is never -1. For text "abcabc" and query "BC", only
            // indices 1 until 3 are colored.
            val start = text.indexOf(query, ignoreCase = true)
            val end = start + query.length
            val spannable = Spannable.Factory.getInstance().newSpannable(text)
            spannable.setSpan(ForegroundColorSpan(highlightColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.valueText.setText(spannable, TextView.BufferType.SPANNABLE)
        } else {
            binding.valueText.setTextIfChanged(text)
        }

        // The number is shown with a trailing dot, so 3 becomes "3.".
        binding.titleText.setTextIfChanged("${item.number}.")
    }
}
