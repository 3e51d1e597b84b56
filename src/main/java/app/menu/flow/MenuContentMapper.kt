/*
 * Supplies the menu's item lists. The provider-specific section is always a single logo item,
 * profile items come from the injected HistoryProvider for a signed-in user, and the general menu
 * list is always empty, whatever item or language is passed.
 */
package app.menu.flow

import adapter.FlexibleItem
import bottommenu.RbLogoItem
import com.welteza.app.bet.R
import model.Language
import com.welteza.app.model.MenuItem
import com.welteza.app.model.User
import menu2.HistoryProvider
import menu3.MenuItemsProvider

class MenuContentMapper(private val identMenuContentMapper: HistoryProvider) : MenuItemsProvider {

    override fun buildProviderSpecificItems(): List<FlexibleItem> {
        return listOf(RbLogoItem)
    }

    override fun buildUserProfileItems(user: User?): List<FlexibleItem> {
        // A null user gets no profile items. Otherwise both theme attribute ids are passed
        // straight through to fetchPage.
        return if (user == null) {
            emptyList()
        } else {
            identMenuContentMapper.fetchPage(user, R.attr.grayC1, R.attr.backgroundColorIdentOtherMenuItem)
        }
    }

    override fun buildMenuItems(menuItem: MenuItem, language: Language): List<FlexibleItem> {
        return emptyList()
    }
}
