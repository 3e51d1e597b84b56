/*
 * Contract for building menu rows from a nullable user, a language and display flags, returned as
 * an untyped ArrayList.
 */
package menu2

import model.Language
import com.welteza.app.model.User

interface MenuItemsProvider {
    fun buildItems(
        user: User?,
        language: Language,
        hasSomethingNew: Boolean,
        isVipAccount: Boolean,
        binanceRate: Int,
        depositButtonTextWrapper: String?,
        logoutButtonTextWrapper: Boolean,
        depositAmount: Int,
        rtlLayout: Boolean,
        isRandomPromotionEnabled: Boolean
    ): ArrayList<*>
}
