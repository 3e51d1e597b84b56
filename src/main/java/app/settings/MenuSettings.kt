/*
 * Builds the burger-menu and bottom-menu lists from the configured items. Disabled items are
 * dropped once at construction. Each list is then filtered by its visibility flag and sorted by
 * order when it is first read.
 */
package app.settings

import com.welteza.app.model.AvailabilityCondition
import com.welteza.app.model.MenuItem

class MenuSettings(
    val sportGamesTvConditions: AvailabilityCondition,
    val menuItems: List<MenuItem>,
) {
    // pre filter disabled menu items
    private val enabledMenuItems = ArrayList(menuItems.filter { it.enabled })

    /**
     * Lazy, so the filtering and sorting run only on first access. An item visible in both menus
     * appears in both lists.
     */
    val burgerMenuItems by lazy {
        enabledMenuItems
            .filter { it.availabilityCondition.visibleInBurgerMenu }
            .sortedWith(MenuItemOrderComparator())
    }
    val bottomMenuItems by lazy {
        enabledMenuItems.filter { it.availabilityCondition.visibleInBottomMenu }
            .sortedWith(MenuItemOrderComparator())
    }
}
