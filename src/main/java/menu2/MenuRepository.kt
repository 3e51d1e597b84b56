/*
 * Menu source that exposes its rows and builds them for a given user or menu item.
 */
package menu2

import adapter.FlexibleItem
import model.Language
import com.welteza.app.model.MenuItem
import com.welteza.app.model.User

interface MenuRepository {
    val items: List<FlexibleItem>

    fun getMenuItemsFor(user: User?): List<FlexibleItem>

    fun toViewModel(language: Language, menuItem: MenuItem): List<FlexibleItem>
}
