/*
 * Shows the signed-in user's header in the burger menu through ProfileHeaderHolder and forwards
 * its navigation commands to the listener given as bind payload. The holder registers itself with
 * the presenter as NavCmdEvents. Commands therefore reach the outside listener only after bind has
 * stored it, and they are dropped while the payload is not NavCmdEvents.
 */
package app.menu.holder

import adapter.FlexibleItem
import adapter.FlexibleBindingViewHolder
import adapter.className
import app.profile.header.NavCmdEvents
import app.profile.header.ProfileHeaderHolder
import app.ui.binding.UserInfoBinding
import burgermenu.BurgerMenuUserStateInfoItem
import com.welteza.app.model.Screen
import com.welteza.app.model.navCmd.NavCmd
import java.util.HashMap

class UserInfoViewHolder(
    binding: UserInfoBinding
) : FlexibleBindingViewHolder<BurgerMenuUserStateInfoItem, UserInfoBinding>(binding), NavCmdEvents {

    private val presenter = ProfileHeaderHolder(Screen.BURGER_MENU, binding.root, this)

    private var listener: NavCmdEvents? = null

    override fun bind(item: FlexibleItem, payload: Any?, payloads: HashMap<Any?, Any?>) {
        item as BurgerMenuUserStateInfoItem
        // A newer item stored in payloads under the item's className replaces the bound one, so
        // the header shows the updated user.
        @Suppress("NAME_SHADOWING")
        val item = (payloads[item.className] as? BurgerMenuUserStateInfoItem) ?: item

        listener = payload as? NavCmdEvents

        val user = item.user
        presenter.bind(user)
    }

    override fun navigate(idForAnalytics: String?, navCmd: NavCmd) {
        listener?.navigate(idForAnalytics, navCmd)
    }
}
