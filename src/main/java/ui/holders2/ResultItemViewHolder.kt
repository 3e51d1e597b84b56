/*
 * Binds one search-result row for a stored link. The link's name and address go in two text views,
 * and the first case-insensitive match of the current query is colored in each. The click handlers
 * are registered once in init. They read the item and listener saved by the latest bind, so they
 * act on whatever row the holder shows at the moment.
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
import app.ui.binding.ImageTextBinding4
import app.util.setOnClickAction
import app.util.setTextIfChanged
import app.util.setVisibleOrGone
import linkitems.LinkItem
import links.LinkActionListener

class ResultItemViewHolder(binding: ImageTextBinding4) :
    FlexibleBindingViewHolder<LinkItem, ImageTextBinding4>(binding) {

    /**
     * Set on every bind. It stays null until the first bind, so a click before then does nothing.
     */
    private var item: LinkItem? = null
    private var listener: LinkActionListener? = null
    private val highlightColor = Color.parseColor("#5B9CF7")

    init {
        binding.contentLayout.setOnClickAction {
            item?.let { listener?.onUrlOpened(it.linkModel.link) }
        }

        binding.rightIcon.setOnClickAction {
            item?.let {
                listener?.onLinkEdited(it.linkModel)
            }
        }

        binding.leftIcon.setOnClickAction {
            item?.let {
                listener?.onLinkDeleted(it.linkModel)
            }
        }
    }

    override fun bind(item: FlexibleItem, adapter: Any?, payloads: HashMap<Any?, Any?>) {
        item as LinkItem
        // A newer item from the payloads replaces the bound one
        val payloadItem = payloads[item.className]
        // Only a LinkItem stored under this item's class name replaces it. Any other payload value
        // falls back to the item passed in.
        val item = (payloadItem as? LinkItem) ?: item
        this.item = item

        // This is null when the adapter doesn't implement LinkActionListener, and then all three
        // click actions do nothing.
        listener = adapter as? LinkActionListener

        val name = item.linkModel.name
        val link = item.linkModel.link

        val query = item.query
        // A blank query, including one of only whitespace, shows both texts without highlighting.
        if (query.isBlank()) {
            binding.valueText.setTextIfChanged(name)
            binding.titleText.setTextIfChanged(link)
        } else {
            if (name.contains(query, ignoreCase = true)) {
                // The contains check means start is never -1. Only the first occurrence is
                // colored: for name "My Links" and query "link", start is 3 and end is 7, so
                // "Link" is colored.
                val start = name.indexOf(query, ignoreCase = true)
                val end = start + query.length
                val spannable = Spannable.Factory.getInstance().newSpannable(name)
                spannable.setSpan(ForegroundColorSpan(highlightColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.valueText.setText(spannable, TextView.BufferType.SPANNABLE)
            } else {
                binding.valueText.setTextIfChanged(name)
            }

            if (link.contains(query, ignoreCase = true)) {
                val start = link.indexOf(query, ignoreCase = true)
                val end = start + query.length
                val spannable = Spannable.Factory.getInstance().newSpannable(link)
                spannable.setSpan(ForegroundColorSpan(highlightColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.titleText.setText(spannable, TextView.BufferType.SPANNABLE)
            } else {
                binding.titleText.setTextIfChanged(link)
            }
        }
        // The address view is hidden when the link is blank, whatever the query.
        binding.titleText.setVisibleOrGone(link.isNotBlank())
    }
}
