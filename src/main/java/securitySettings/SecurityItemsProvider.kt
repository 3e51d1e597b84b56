/*
 * Contract for building security settings list items from user, quick login and balance
 * visibility.
 */
package securitySettings

import adapter.FlexibleItem
import com.welteza.app.model.QuickLogin
import com.welteza.app.model.User

interface SecurityItemsProvider {
    fun buildItems(user: User?, login: QuickLogin?, isBalanceHidden: Boolean): List<FlexibleItem>
}
