/*
 * Assembles the user menu as a flat list of adapter items in a fixed order. The list starts with
 * CrutchVerticalItem, then profile items or a spacer, then entries for each available remote menu
 * item, a version item and any provider-specific items. A MenuItemsProvider delegate is consulted
 * first for profile and per-item entries. A BottomMenuItem is built locally only when the delegate
 * returns nothing for that menu item.
 */
package app.usermenu

import adapter.FlexibleItem
import bottommenu.BottomMenuItem
import bottommenu.MenuVersionItem
import burgermenu.SpacerItem
import app.matches.cards.MenuVersionFactory
import com.welteza.app.bet.R
import model.Language
import com.welteza.app.model.MenuItem
import com.welteza.app.model.User
import com.welteza.app.model.menuItemDotVisible
import app.config.ApiSettings
import menu3.MenuItemsProvider
import app.settings.items.CrutchVerticalItem
import app.storage.RemoteSettingsHolder

class UserMenuProviderImpl(
    val delegate: MenuItemsProvider,
    val userMenuSettings: RemoteSettingsHolder,
    val remoteSettingsGetter: ApiSettings,
) : UserMenuProvider {

    override fun buildMenu(
        user: User?,
        language: Language,
        showVersion: Boolean,
        invites: Int,
        favouritesMenuItemCount: Int,
        showSupportDotHint: Boolean,
    ): ArrayList<FlexibleItem> {
        val items = arrayListOf<FlexibleItem>()

        items.add(CrutchVerticalItem)

        // An empty profile list is replaced by a spacer of normalSpace height, so the menu never
        // starts directly after the leading item.
        val builtUserProfileItems = delegate.buildUserProfileItems(user)
        if (builtUserProfileItems.isNotEmpty()) {
            items.addAll(builtUserProfileItems)
        } else {
            items.add(SpacerItem(0, R.dimen.normalSpace))
        }

        // Menu items come from the remote user config and are kept only when their availability
        // condition passes; index and lastIndex refer to this filtered list.
        val actualMenuItems = userMenuSettings.remoteSettingsGetter.userConfig.menuItems
            .filter { it.availabilityCondition.check() }

        for ((index, menuItem) in actualMenuItems.withIndex()) {
            // The first filtered item gets a top divider and the last a bottom divider; a single
            // item gets both.
            val isFirst = index == 0
            val isLast = index == actualMenuItems.lastIndex

            val builtMenuItems = delegate.buildMenuItems(menuItem, language)
            // Non-empty delegate output replaces the default cell for this menu item entirely.
            if (builtMenuItems.isNotEmpty()) {
                items.addAll(builtMenuItems)
                continue
            }

            // The key selects badge and dot: support shows no count but the hint dot, favourites
            // and drive show their counts without a dot, and other keys take the dot from the
            // possibly null user.
            val createdMenuItem = when (menuItem.key) {
                "support" -> createMenuCell(0, isLast, isFirst, menuItem, language, showSupportDotHint)
                "favourites" -> createMenuCell(favouritesMenuItemCount, isLast, isFirst, menuItem, language, false)
                "drive" -> createMenuCell(invites, isLast, isFirst, menuItem, language, false)
                else -> createMenuCell(0, isLast, isFirst, menuItem, language, user.menuItemDotVisible(menuItem))
            }

            items.add(createdMenuItem)
        }

        // The version item is added whatever showVersion is; the flag is only passed to the
        // factory along with the session config.
        items.add(
            MenuVersionItem(
                MenuVersionFactory.createMenuVersion(
                    language,
                    showVersion,
                    remoteSettingsGetter.getSessionConfig()
                )
            )
        )

        // Provider-specific items, if any, always end the list after the version item.
        val builtProviderSpecificItems = delegate.buildProviderSpecificItems()
        if (builtProviderSpecificItems.isNotEmpty()) {
            items.addAll(builtProviderSpecificItems)
        }

        return items
    }

    /**
     * Maps positional flags onto BottomMenuItem: showDivider becomes the bottom divider and
     * topDivider the top one.
     */
    private fun createMenuCell(
        count: Int,
        showDivider: Boolean,
        topDivider: Boolean,
        model: MenuItem,
        language: Language,
        dotVisibility: Boolean,
    ): BottomMenuItem {
        return BottomMenuItem(
            count = count,
            showBottomDivider = showDivider,
            showTopDivider = topDivider,
            menuItem = model,
            language = language,
            dotVisible = dotVisibility,
        )
    }
}
