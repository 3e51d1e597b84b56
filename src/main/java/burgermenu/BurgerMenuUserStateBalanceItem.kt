/*
 * Represents the burger menu header for a logged-in user together with balance state. It binds
 * user_state_balance through BalanceBinding and passes the binding to a UserMenuViewHolder.
 */
package burgermenu

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.ViewBindingItem
import app.menu.holder.UserMenuViewHolder
import app.ui.binding.BalanceBinding
import com.welteza.app.bet.R
import com.welteza.app.model.User

data class BurgerMenuUserStateBalanceItem(
    val user: User,
    val isBalanceHidden: Boolean,
    val balanceIsRefreshing: Boolean,
    val hasUnreadNotifications: Boolean,
) : ViewBindingItem<ViewBinding>() {

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view = (inflater.inflate(R.layout.user_state_balance, parent, false))
        return BalanceBinding.bind((view))
    }

    override fun createBindingViewHolder(binding: ViewBinding): FlexibleBindingViewHolder<*, *> {
        return UserMenuViewHolder((binding as BalanceBinding))
    }

    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        // Data-class equality covers all four fields. For example, flipping balanceIsRefreshing
        // alone makes the new item a different item.
        return if (otherItem is BurgerMenuUserStateBalanceItem) {
            otherItem == this
        } else {
            false
        }
    }

    override fun isContentSame(otherItem: FlexibleItem): Boolean {
        // Returns true for any balance item, whatever its field values.
        return (otherItem is BurgerMenuUserStateBalanceItem)
    }
}
