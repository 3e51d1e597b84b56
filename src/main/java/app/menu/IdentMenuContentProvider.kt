/*
 * Supplies menu rows by handing a signed-in user to a HistoryProvider with fixed colour resources,
 * and always offers one logo item as trailing content.
 */
package app.menu

import adapter.FlexibleItem
import burgermenu.BurgerMenuRbLogoItem
import com.welteza.app.bet.R
import model.Language
import com.welteza.app.model.MenuItem
import com.welteza.app.model.User
import menu2.HistoryProvider
import menu2.MenuRepository

class IdentMenuContentProvider(
    private val identMenuContentMapper: HistoryProvider,
) : MenuRepository {

    override val items: List<FlexibleItem>
        get() = listOf(BurgerMenuRbLogoItem)

    override fun getMenuItemsFor(user: User?): List<FlexibleItem> {
        // A guest gets no rows, because fetchPage needs a non-null user.
        if (user == null) return emptyList()

        return identMenuContentMapper.fetchPage(
            user = user, backgroundViewColorResId = R.color.grayC1Dark,
            textColorResId = R.color.baseWhite
        )
    }

    /**
     * This never replaces a configured entry, so a caller that falls back on empty output builds
     * its own row.
     */
    override fun toViewModel(language: Language, menuItem: MenuItem): List<FlexibleItem> = emptyList()
}
