package menu3

import adapter.FlexibleItem
import model.Language
import com.welteza.app.model.MenuItem
import com.welteza.app.model.User
import r00.y_2

/**
 * Builds menu list items. User items are also built when the user is null.
 */
interface MenuItemsProvider {

    fun getMenuItems(): List<*>

    fun getUserMenuItems(user: User?): List<FlexibleItem>

    fun mapMenuItem(
        menuItem: MenuItem,
        language: Language
    ): y_2
}
