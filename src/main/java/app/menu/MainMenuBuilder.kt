/*
 * Assembles the burger-menu list in a fixed order: a leading vertical item, a header for a guest
 * or a signed-in user, a spacer, the delegate's rows for the user, one row per configured entry
 * that passes its availability check, a version row, and the delegate's trailing items.
 */
package app.menu

import adapter.FlexibleItem
import app.config.ApiSettings
import app.matches.cards.MenuVersionFactory
import app.settings.items.CrutchVerticalItem
import app.storage.RemoteSettingsHolder
import burgermenu.BurgerMenuItem
import burgermenu.BurgerMenuLogoutItem
import burgermenu.BurgerMenuUserStateBalanceItem
import burgermenu.BurgerMenuUserStateInfoItem
import burgermenu.BurgerMenuVersionItem
import burgermenu.SpacerItem
import com.welteza.app.bet.R
import model.Language
import com.welteza.app.model.MenuItem
import com.welteza.app.model.User
import com.welteza.app.model.menuItemDotVisible
import menu2.MenuItemsProvider
import menu2.MenuRepository

class MainMenuBuilder(
    private val delegate: MenuRepository,
    private val userMenuSettings: RemoteSettingsHolder,
    private val remoteSettingsGetter: ApiSettings
) : MenuItemsProvider {

    override fun buildItems(
        user: User?,
        language: Language,
        isVersionVisible: Boolean,
        isBalanceHidden: Boolean,
        driveCount: Int,
        selectedKey: String?,
        hasUnreadNotifications: Boolean,
        favouritesCount: Int,
        isBonusVisible: Boolean,
        supportDotVisible: Boolean
    ): ArrayList<FlexibleItem> {
        return ArrayList<FlexibleItem>().also { items ->
            items.add(CrutchVerticalItem)

            // A null user gets only the logout item as header; otherwise the info row and the
            // balance row are added, and the balance row takes the hide, unread and bonus flags.
            if (user == null) {
                items.add(BurgerMenuLogoutItem)
            } else {
                items.add(BurgerMenuUserStateInfoItem(user))
                items.add(BurgerMenuUserStateBalanceItem(user, isBalanceHidden, hasUnreadNotifications, isBonusVisible))
            }

            items.add(SpacerItem(1, R.dimen.smallSpace))

            // Delegate rows sit right after the spacer and before the configured entries, so any
            // identification warning appears near the top.
            val flexibleItems = delegate.getMenuItemsFor(user)

            if (flexibleItems.isNotEmpty()) items.addAll(flexibleItems)

            // Entries whose availability condition fails are dropped before any row is built; the
            // configured order is kept.
            val list = remoteSettingsGetter.getUserConfig().burgerMenuItems
                .filter { it.availabilityCondition.check() }

            list.forEach { menuItem: MenuItem ->

                val flexibleItemsFromDelegate = delegate.toViewModel(language, menuItem)

                // A non-empty toViewModel result replaces the default row entirely, so no
                // BurgerMenuItem is added for that entry.
                if (flexibleItemsFromDelegate.isNotEmpty()) {
                    items.addAll(flexibleItemsFromDelegate)
                } else {

                    // Selection is an exact match of the entry key with selectedKey.
                    val isSelected = menuItem.key == selectedKey

                    items.add(
                        when (menuItem.key) {
                            "drive" -> {
                                // The drive entry shows driveCount as its badge and never a dot;
                                // favourites does the same with favouritesCount.
                                BurgerMenuItem(
                                    count = driveCount,
                                    language = language,
                                    menuItem = menuItem,
                                    dotVisible = false,
                                    isSelected = isSelected
                                )
                            }
                            "favourites" -> {
                                BurgerMenuItem(
                                    count = favouritesCount,
                                    language = language,
                                    menuItem = menuItem,
                                    dotVisible = false,
                                    isSelected = isSelected
                                )
                            }
                            "support" -> {
                                // Support has no count, and its dot comes only from
                                // supportDotVisible.
                                BurgerMenuItem(
                                    count = 0,
                                    language = language,
                                    menuItem = menuItem,
                                    dotVisible = supportDotVisible,
                                    isSelected = isSelected
                                )
                            }
                            else -> {
                                // Any other key gets count 0 and asks the user extension whether
                                // to show a dot, even when user is null.
                                BurgerMenuItem(
                                    count = 0,
                                    language = language,
                                    menuItem = menuItem,
                                    dotVisible = user.menuItemDotVisible(menuItem),
                                    isSelected = isSelected
                                )
                            }
                        }
                    )
                }
            }

            // The version row follows all configured entries, and its text depends on language,
            // the visibility flag and the session config.
            items.add(BurgerMenuVersionItem(MenuVersionFactory.createMenuVersion(language, isVersionVisible, remoteSettingsGetter.getSessionConfig())))

            // The delegate's fixed items close the list, so they always come after the version
            // row.
            val flexibleItemsFromDelegate = delegate.items

            if (flexibleItemsFromDelegate.isNotEmpty()) items.addAll(flexibleItemsFromDelegate)
        }
    }
}
