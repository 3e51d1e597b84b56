/*
 * A popup list row for one System2.Item plus its selected flag, shown through the
 * item_system_variant_popup layout and a SystemPartViewHolder.
 */
package ui.coupon

import android.view.View
import adapter.FlexibleItem
import adapter.FlexibleViewHolder
import app.coupon4.SystemPartViewHolder
import com.welteza.app.bet.R
import com.welteza.app.model.System2

class SystemVariantItem(
    val item: System2.Item,
    val isSelected: Boolean,
) : FlexibleItem() {

    val layoutId = R.layout.item_system_variant_popup

    override fun getLayoutRes(): Int = layoutId

    override fun createViewHolder(view: View): FlexibleViewHolder<*> {
        return SystemPartViewHolder(view)
    }

    /**
     * Uses the item's own equality together with the flag.
     */
    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        return when (otherItem) {
            is SystemVariantItem -> otherItem.item == item && otherItem.isSelected == isSelected
            else -> false
        }
    }

    /**
     * Matches on item id alone, so toggling isSelected changes the isSameItem result but not this
     * one.
     */
    override fun isContentSame(otherItem: FlexibleItem): Boolean {
        return when (otherItem) {
            is SystemVariantItem -> otherItem.item.id == item.id
            else -> false
        }
    }
}
