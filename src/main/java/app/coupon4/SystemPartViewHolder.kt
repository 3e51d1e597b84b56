/*
 * Shows one system bet variant as two selectable text parts and reports taps on it. bind stores
 * the variant's System2.Item, takes the listener from the payload and builds both texts from the
 * item's k, n and combinations; both parts share the item's isSelected flag. The click handler set
 * in init hands the stored item to the listener.
 */
package app.coupon4

import android.view.View
import android.widget.TextView
import adapter.FlexibleItem
import adapter.FlexibleViewHolder
import adapter.className
import com.welteza.app.bet.R
import com.welteza.app.model.System2
import app.util.getItemString
import app.util.setSelectedIfChanged
import app.util.setTextIfChanged
import app.util.setOnClickAction
import ui.coupon.SystemVariantItem
import callbacks2.ItemListener
import java.util.HashMap

class SystemPartViewHolder(view: View) : FlexibleViewHolder<SystemVariantItem>(view) {

    private val firstPartView: TextView = view.findViewById(R.id.first_part)
    private val secondPartView: TextView = view.findViewById(R.id.second_part)

    /**
     * Null until the first bind, so a tap before then reports nothing.
     */
    private var item: System2.Item? = null

    var listener: ItemListener? = null

    init {
        itemView.setOnClickAction {
            item?.let { item ->
                listener?.onItem(item)
            }
        }
    }

    override fun bind(item: FlexibleItem, payload: Any?, payloads: HashMap<Any?, Any?>) {
        var castedItem = item as SystemVariantItem
        // A newer item passed in the payloads replaces the bound one
        val lastItem = payloads[castedItem.className()] as? SystemVariantItem
        if (lastItem != null) {
            castedItem = lastItem
        }
        val localItem = castedItem.item
        this.item = localItem
        listener = payload as? ItemListener
        // Example: k = 2, n = 3, combinations = 3 gives "2 <of> 3" and "(<variants> 3)", with the
        // words coming from the two string resources.
        val firstPartText =
            "${localItem.k} ${getItemString(R.string.coupon_system_of_part)} ${localItem.n}"
        firstPartView.setTextIfChanged(firstPartText)
        val secondPartText =
            "(" + getItemString(R.string.coupon_system_variants_part) + " " + localItem.combinations + ")"
        secondPartView.setTextIfChanged(secondPartText)
        val selected = castedItem.isSelected
        firstPartView.setSelectedIfChanged(selected)
        secondPartView.setSelectedIfChanged(selected)
    }
}
