/*
 * Draws the user's balance header in the burger menu through BalanceHeader, covering the balance
 * or its hidden state, the refresh indicator and the unread-notification badge. The holder is the
 * presenter's listener. It passes both refresh and navigation callbacks to the
 * BalanceHeaderListener taken from the bind payload, and drops them when no such payload was
 * given.
 */
package app.menu.holder

import adapter.FlexibleItem
import adapter.FlexibleBindingViewHolder
import adapter.className
import app.profile.header.BalanceHeader
import app.ui.binding.BalanceBinding
import app.util.setVisibleOrGone
import burgermenu.BurgerMenuUserStateBalanceItem
import com.welteza.app.model.Screen
import com.welteza.app.model.navCmd.NavCmd
import java.util.HashMap

class UserMenuViewHolder(
    binding: BalanceBinding,
) : FlexibleBindingViewHolder<BurgerMenuUserStateBalanceItem, BalanceBinding>(binding), BalanceHeader.BalanceHeaderListener {

    private val presenter = BalanceHeader(Screen.BURGER_MENU, binding.root, this)

    private var listener: BalanceHeader.BalanceHeaderListener? = null

    override fun bind(item: FlexibleItem, payload: Any?, payloads: HashMap<Any?, Any?>) {
        item as BurgerMenuUserStateBalanceItem
        @Suppress("NAME_SHADOWING")
        val item = (payloads[item.className] as? BurgerMenuUserStateBalanceItem) ?: item

        listener = payload as? BalanceHeader.BalanceHeaderListener

        val user = item.user
        presenter.renderBalance(user, item.isBalanceHidden)
        presenter.setRefreshing(item.balanceIsRefreshing)
        presenter.notificationBadge.setVisibleOrGone(item.hasUnreadNotifications)
    }

    override fun onBalanceRefresh() {
        listener?.onBalanceRefresh()
    }

    override fun navigate(idForAnalytics: String?, navCmd: NavCmd) {
        listener?.navigate(idForAnalytics, navCmd)
    }
}
