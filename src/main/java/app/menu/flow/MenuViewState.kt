/*
 * Immutable snapshot of the menu screen's user, refresh flags and balance visibility.
 */
package app.menu.flow

import com.welteza.app.model.User

data class MenuViewState(
    val user: User?,
    val isRefreshing: Boolean,
    val refreshEnabled: Boolean,
    val isBalanceHidden: Boolean
)
