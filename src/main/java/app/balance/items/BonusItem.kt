/*
 * Represents one bonus card: its id, name, value, hidden-value text and hidden flag, plus a
 * navigation command, an optional dialog command, and optional icon and tint resource IDs for a
 * side action. inflateBinding turns item_bonus into a CardInfoBinding, and createBindingViewHolder
 * wraps that binding in an ActionItemHolder. The two diff checks differ in strength: isSameItem
 * needs every constructor field to be equal, while isContentSame needs only the ids to match.
 */
package app.balance.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.ViewBindingItem
import androidx.viewbinding.ViewBindings
import app.braneVan.ActionItemHolder
import app.ui.binding.CardInfoBinding
import com.welteza.app.bet.R
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.navCmd.UiMessageDialogNavCmd
import androidx.viewbinding.ViewBinding as a_2

data class BonusItem(
    val id: Int,
    val navCmd: NavCmd,
    val bonusName: String,
    val bonusValue: String,
    val additionNavCmd: UiMessageDialogNavCmd?,
    val isBalanceHidden: Boolean,
    val bonusHiddenValue: String,
    val additionActionIconResId: Int?,
    val additionActionTintResId: Int?
) : ViewBindingItem<a_2>() {

    override fun createBindingViewHolder(binding: a_2): FlexibleBindingViewHolder<*, *> {
        // The cast is unchecked, so only a binding returned by inflateBinding fits here.
        return ActionItemHolder(binding as CardInfoBinding)
    }

    /**
     * Looks up the five children in order, keeping viewId on the current one so the exception
     * names the first missing view. The content container is only checked for presence. The root
     * must be a CardView, or the cast at the return throws ClassCastException.
     */
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): a_2 {
        val view = BundleableInflater.inflateView(inflater, "inflater", parent, "parent", R.layout.item_bonus, parent, false)
        var viewId = R.id.additional_action
        val additionalAction = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.additional_action)
        if (additionalAction != null) {
            viewId = R.id.bonus_balance_hidden_value_text_view
            val bonusBalanceHiddenValueTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.bonus_balance_hidden_value_text_view)
            if (bonusBalanceHiddenValueTextView != null) {
                viewId = R.id.bonus_title_text_view
                val bonusTitleTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.bonus_title_text_view)
                if (bonusTitleTextView != null) {
                    viewId = R.id.bonus_value_text_view
                    val bonusValueTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.bonus_value_text_view)
                    if (bonusValueTextView != null) {
                        viewId = com.appsflyer.R.id.content
                        if ((ViewBindings.findChildViewById(view, com.appsflyer.R.id.content) as ConstraintLayout?) != null) {
                            return CardInfoBinding(view as CardView, additionalAction, bonusBalanceHiddenValueTextView, bonusTitleTextView, bonusValueTextView)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        if (otherItem !is BonusItem) return false
        // Uses the data class equals, so a change in any of the nine fields, including navCmd or
        // the nullable resource IDs, makes the items differ. navCmd and additionNavCmd compare
        // only as far as their own equals allows.
        return otherItem == this
    }

    override fun isContentSame(otherItem: FlexibleItem): Boolean {
        if (otherItem !is BonusItem) return false
        // Two bonus items with the same id match here even when their name, value or hidden flag
        // differ, e.g. id 7 showing two different values.
        return otherItem.id == id
    }
}
