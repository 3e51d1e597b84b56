/*
 * Base class for list rows: each item supplies its layout and holder, plus diff rules that by
 * default treat any two items of one class as the same unchanged row.
 */
package adapter

import android.view.View
import androidx.annotation.LayoutRes

abstract class FlexibleItem {

    // View type derived from the item's class name
    val viewType: Int = this::class.java.name.hashCode()

    /**
     * Returning null adds nothing beyond the class-name entry that the diff callback always puts
     * in.
     */
    open fun getChangePayload(otherItem: FlexibleItem): Map<Any, Any?>? {
        return null
    }

    open fun isSameItem(otherItem: FlexibleItem): Boolean {
        return viewType == otherItem.viewType
    }

    open fun isContentSame(otherItem: FlexibleItem): Boolean {
        return viewType == otherItem.viewType
    }

    @LayoutRes
    internal abstract fun getLayoutRes(): Int

    internal abstract fun createViewHolder(view: View): FlexibleViewHolder<*>
}
