/*
 * Shows the sign-in buttons for the logged-out burger-menu item and passes their navigation
 * commands on to the listener the adapter supplies as payload.
 */
package app.menu.holder

import adapter.FlexibleItem
import adapter.FlexibleBindingViewHolder
import app.profile.header.AuthButtonsView
import app.profile.header.NavCmdEvents
import app.ui.binding.NotLoggedInBinding
import app.util.setVisibleOrGone
import burgermenu.BurgerMenuLogoutItem
import com.welteza.app.model.Screen
import com.welteza.app.model.navCmd.NavCmd
import java.util.HashMap

class BurgerMenuViewHolder(
    binding: NotLoggedInBinding
) : FlexibleBindingViewHolder<BurgerMenuLogoutItem, NotLoggedInBinding>(binding), NavCmdEvents {

    /**
     * The holder passes itself as the events sink, so commands from AuthButtonsView come back
     * through navigate below.
     */
    private val menuPresenter = AuthButtonsView(Screen.BURGER_MENU, binding.rootView, this)

    private var listener: NavCmdEvents? = null

    override fun bind(item: FlexibleItem, payload: Any?, payloads: HashMap<Any?, Any?>) {
        item as BurgerMenuLogoutItem
        // Replaced on every bind. A payload that is not NavCmdEvents clears it, and navigate then
        // forwards nothing.
        this.listener = payload as? NavCmdEvents
        menuPresenter.rootView.setVisibleOrGone(true)
    }

    override fun navigate(idForAnalytics: String?, navCmd: NavCmd) {
        listener?.navigate(idForAnalytics, navCmd)
    }
}
