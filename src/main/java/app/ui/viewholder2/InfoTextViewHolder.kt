/*
 * Binds an item's info and value strings into two text views. The payload map, keyed by the item's
 * class name, may supply the item that is shown.
 */
package app.ui.viewholder2

import adapter.FlexibleItem
import adapter.FlexibleViewHolder
import adapter.className
import android.view.View
import android.widget.TextView
import app.about.items.AboutReferralBonusItem
import app.util.setTextIfChanged
import com.welteza.app.bet.R

class InfoTextViewHolder(view: View) : FlexibleViewHolder<AboutReferralBonusItem>(view) {
    val infoText: TextView = view.findViewById(R.id.info_text)
    val valueText: TextView = view.findViewById(R.id.value_text)

    override fun bind(
        item: FlexibleItem,
        payload: Any?,
        payloads: HashMap<Any?, Any?>
    ) {
        // The cast throws if the adapter hands this holder any other item type.
        val bindingItem = item as AboutReferralBonusItem

        // A newer item passed as payload takes precedence over the bound item
        payloads[className(bindingItem)]
            .let { (it as? AboutReferralBonusItem) ?: bindingItem }
            .let {
            // Both fields come from the same chosen item, so a payload item replaces both strings
            // together.
            infoText.setTextIfChanged(it.info)
            valueText.setTextIfChanged(it.value)
        }
    }
}
