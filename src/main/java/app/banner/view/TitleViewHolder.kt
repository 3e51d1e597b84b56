/*
 * Binds a simple list row with label text, a check icon shown when the item is checked, and a
 * start margin for selectable rows. A tap on the footer hands the item's payload to a Consumer
 * passed as the listener. The single click handler from init reads value and listener, which each
 * bind refreshes.
 */
package app.banner.view

import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.className
import app.settings.items.ListSimpleItem
import app.ui.binding.ImageTextBinding
import app.util.getItemContext
import app.util.setClickableIfChanged
import app.util.setMarginStart
import app.util.setOnClickAction
import app.util.setTextIfChanged
import app.util.setVisibleOrGone
import callbacks2.Consumer
import com.welteza.app.bet.R
import java.util.HashMap

class TitleViewHolder(binding: ImageTextBinding) :
    FlexibleBindingViewHolder<ListSimpleItem, ImageTextBinding>(binding) {

    var value: Any? = null
    var listener: Consumer? = null

    /**
     * Read from R.dimen.normalSpace on first use, then cached for later binds.
     */
    private val normalSpace: Int by lazy {
        getItemContext().resources.getDimensionPixelSize(R.dimen.normalSpace)
    }

    init {
        binding.footer.setOnClickAction {
            // Passes the payload from the most recent bind, which may be null; a listener that is
            // not a Consumer makes this a no-op.
            listener?.accept(value)
        }
    }

    override fun bind(
        item: FlexibleItem,
        listener: Any?,
        payload: HashMap<Any?, Any?>
    ) {
        @Suppress("UNCHECKED")
        val currentItem = (payload[item.className] as? ListSimpleItem) ?: (item as ListSimpleItem)
        value = currentItem.payload
        @Suppress("UNCHECKED_CAST")
        this.listener = listener as? Consumer
        binding.apply {
            footer.setClickableIfChanged(currentItem.enabled)
            val titleText = currentItem.label
            title.setTextIfChanged(titleText)
            icon.setVisibleOrGone(currentItem.checked)
            // A selectable row gets the normalSpace pixel margin; a non-selectable row gets 0.
            title.setMarginStart(if (currentItem.selectable) normalSpace else 0)
            // iconRes is passed as the style argument, applied on top of the title's current
            // typeface.
            title.setTypeface(title.typeface, currentItem.iconRes)
        }
    }
}
