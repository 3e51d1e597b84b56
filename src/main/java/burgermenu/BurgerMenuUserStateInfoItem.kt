/*
 * Represents the burger menu header that shows a user's info. It inflates user_state_info,
 * confirms that every required child view is present, wraps only the ConstraintLayout root in
 * UserInfoBinding, and hands that binding to a UserInfoViewHolder. Item identity depends on the
 * user alone, while content equality depends only on the item's type. A layout that drops any of
 * the checked ids therefore fails as soon as the row is inflated, not later when data is bound.
 */
package burgermenu

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.viewbinding.ViewBinding
import com.google.android.material.progressindicator.CircularProgressIndicator
import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.ViewBindingItem
import app.menu.holder.UserInfoViewHolder
import app.ui.binding.UserInfoBinding
import com.welteza.app.bet.R
import com.welteza.app.model.User

data class BurgerMenuUserStateInfoItem(
    val user: User
) : ViewBindingItem<ViewBinding>() {

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view = inflater.inflate(R.layout.user_state_info, parent, false)

        // The eleven lookups that follow only verify that each id exists; none of the found views
        // is kept. A missing id throws a NullPointerException whose message carries the resource
        // name returned by getResourceName.
        view.findViewById<AppCompatImageView>(R.id.app_logo_logged_image_view)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.app_logo_logged_image_view)}")

        view.findViewById<AppCompatImageView>(R.id.circular_progress_bar_background_image_view)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.circular_progress_bar_background_image_view)}")

        view.findViewById<AppCompatTextView>(R.id.left_money_for_next_level_percent_text_view)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.left_money_for_next_level_percent_text_view)}")

        view.findViewById<CircularProgressIndicator>(R.id.left_money_for_next_level_progress_bar)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.left_money_for_next_level_progress_bar)}")

        view.findViewById<CardView>(R.id.move_to_sba_button)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.move_to_sba_button)}")

        view.findViewById<AppCompatImageView>(R.id.move_to_sba_button_icon)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.move_to_sba_button_icon)}")

        view.findViewById<AppCompatTextView>(R.id.move_to_sba_button_text)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.move_to_sba_button_text)}")

        view.findViewById<Group>(R.id.sba_progress_group)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.sba_progress_group)}")

        view.findViewById<AppCompatTextView>(R.id.subtitle_login_text_view)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.subtitle_login_text_view)}")

        view.findViewById<AppCompatTextView>(R.id.subtitle_sba_text_view)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.subtitle_sba_text_view)}")

        view.findViewById<AppCompatTextView>(R.id.title_text_view)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.title_text_view)}")

        // The cast requires the root of user_state_info to be a ConstraintLayout.
        return UserInfoBinding((view as ConstraintLayout))
    }

    override fun createBindingViewHolder(binding: ViewBinding): FlexibleBindingViewHolder<*, *> {
        return UserInfoViewHolder((binding as UserInfoBinding))
    }

    /**
     * Only user is compared. Two items built from equal User values are the same item even when
     * created separately, while any difference in User makes them different items.
     */
    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        return if (otherItem is BurgerMenuUserStateInfoItem) {
            otherItem.user == user
        } else {
            false
        }
    }

    override fun isContentSame(otherItem: FlexibleItem): Boolean {
        // Returns true for every BurgerMenuUserStateInfoItem, so two items of this type never
        // differ in content.
        return (otherItem is BurgerMenuUserStateInfoItem)
    }
}
