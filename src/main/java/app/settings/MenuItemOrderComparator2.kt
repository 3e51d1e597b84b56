/*
 * Sorts menu items ascending by order; each argument is cast to MenuItem.
 */
package app.settings

import com.welteza.app.model.MenuItem
import java.util.Comparator

internal class MenuItemOrderComparator2<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues((a as MenuItem).order, (b as MenuItem).order)
}
