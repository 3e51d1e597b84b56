/*
 * Orders menu items by their order property, from lowest to highest.
 */
package app.settings

import com.welteza.app.model.MenuItem
import java.util.Comparator

class MenuItemOrderComparator<T : MenuItem> : Comparator<T> {
    override fun compare(lhs: T, rhs: T): Int {
        // Equal orders return 0, so the stable sortedWith keeps their original relative order.
        return compareValues(lhs.order, rhs.order)
    }
}
