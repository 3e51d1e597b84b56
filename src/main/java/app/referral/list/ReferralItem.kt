/*
 * Shows one Referral as a list row that can be expanded. inflateBinding checks six children of
 * item_my_referral in a fixed order and builds a TextTripleBinding from the root plus four of
 * them. createBindingViewHolder passes that binding to ClickableMatchViewHolder. Item identity
 * covers the whole referral and the expanded flag, while content equality compares only the
 * referral id.
 */
package app.referral.list

import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.ViewBindingItem
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.balance.items.BundleableInflater
import matchlist.ClickableMatchViewHolder
import com.welteza.app.bet.R
import app.ui.binding.TextTripleBinding
import model.Referral

class ReferralItem(
    val expanded: Boolean,
    val referral: Referral
) : ViewBindingItem<ViewBinding>() {

    /**
     * An expanded and a collapsed row for the same referral count as different items.
     */
    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        return otherItem is ReferralItem &&
            otherItem.referral == this.referral &&
            otherItem.expanded == this.expanded
    }

    override fun isContentSame(otherItem: FlexibleItem): Boolean {
        // Only the id is compared, so edits to other referral fields still match here.
        return otherItem is ReferralItem && otherItem.referral.id == this.referral.id
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view = BundleableInflater.inflate(inflater, "inflater", parent, "parent", R.layout.item_my_referral, parent, false)
        // Id of the view being looked up, reported if it is missing.
        var missingId = R.id.bonus_value_text_view
        // Before each nested lookup, missingId is set to the id being checked. When a step fails,
        // the code falls through to the throw, which reports that id.
        val bonusValueTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.bonus_value_text_view)
        if (bonusValueTextView != null) {
            missingId = R.id.bottom_divider_view
            if (ViewBindings.findChildViewById<View>(view, R.id.bottom_divider_view) != null) {
                missingId = R.id.chevron_image_view
                // bottom_divider_view and chevron_image_view must exist, but neither is stored in
                // the binding.
                if ((ViewBindings.findChildViewById(view, R.id.chevron_image_view) as AppCompatImageView?) != null) {
                    missingId = R.id.date_text_view
                    val dateTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.date_text_view)
                    if (dateTextView != null) {
                        missingId = R.id.phone_or_login_text_view
                        val phoneOrLoginTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.phone_or_login_text_view)
                        if (phoneOrLoginTextView != null) {
                            // The root is cast before the top divider lookup, so a root that is
                            // not a ConstraintLayout throws ClassCastException even when
                            // top_divider_view is missing.
                            val layout = view as ConstraintLayout
                            missingId = R.id.top_divider_view
                            val topDividerView = ViewBindings.findChildViewById<View>(view, R.id.top_divider_view)
                            if (topDividerView != null) {
                                // The layout fills both the root slot and a later slot.
                                return TextTripleBinding(
                                    layout, bonusValueTextView, dateTextView, phoneOrLoginTextView, layout, topDividerView
                                )
                            }
                        }
                    }
                }
            }
        }
        // Only reached when some lookup returned null; the message names the first missing view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun createBindingViewHolder(binding: ViewBinding): FlexibleBindingViewHolder<*, *> {
        return ClickableMatchViewHolder(binding as TextTripleBinding)
    }
}
