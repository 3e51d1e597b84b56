/*
 * A stateless singleton row for the logged-out burger menu state. It binds user_state_logout
 * through NotLoggedInBinding and gives that binding to a BurgerMenuViewHolder. Because it is an
 * object, every list shares this one instance.
 */
package burgermenu

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import adapter.FlexibleBindingViewHolder
import adapter.ViewBindingItem
import app.menu.holder.BurgerMenuViewHolder
import app.ui.binding.NotLoggedInBinding
import com.welteza.app.bet.R

object BurgerMenuLogoutItem : ViewBindingItem<ViewBinding>() {

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        return (NotLoggedInBinding.bind(inflater.inflate(R.layout.user_state_logout, parent, false)))
    }

    override fun createBindingViewHolder(binding: ViewBinding): FlexibleBindingViewHolder<*, *> {
        // The cast holds because inflateBinding returns NotLoggedInBinding.
        return BurgerMenuViewHolder((binding as NotLoggedInBinding))
    }
}
