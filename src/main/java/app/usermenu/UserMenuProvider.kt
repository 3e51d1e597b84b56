/*
 * Contract for building the user menu's adapter items from the user, language, version flag, badge
 * counts and support hint.
 */
package app.usermenu

import adapter.FlexibleItem
import model.Language
import com.welteza.app.model.User

interface UserMenuProvider {
    fun buildMenu(
        user: User?,
        language: Language,
        showVersion: Boolean,
        invites: Int,
        favouritesMenuItemCount: Int,
        showSupportDotHint: Boolean,
    ): ArrayList<FlexibleItem>
}
