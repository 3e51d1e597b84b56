/*
 * Declares how a provider builds menu rows: its own rows, rows for a possibly null user, and rows
 * for a menu item in a language.
 */
package menu3

import adapter.FlexibleItem
import model.Language
import com.welteza.app.model.MenuItem
import com.welteza.app.model.User

interface MenuItemsProvider {

    fun buildProviderSpecificItems(): List<FlexibleItem>

    fun buildUserProfileItems(user: User?): List<FlexibleItem>

    fun buildMenuItems(
        menuItem: MenuItem,
        language: Language
    ): List<FlexibleItem>
}
