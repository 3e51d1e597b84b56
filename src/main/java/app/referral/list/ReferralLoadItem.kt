/*
 * Shows a loading placeholder row for the referral list, keyed by loadingCount and an animated
 * flag. inflateBinding checks that six children of item_my_referral_load exist and builds a
 * FrameDividerBinding from the top divider and the root frame. createBindingViewHolder hands that
 * binding to SimpleMatchViewHolder.
 */
package app.referral.list

import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.ViewBindingItem
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.balance.items.BundleableInflater
import matchlist.SimpleMatchViewHolder
import com.facebook.shimmer.ShimmerFrameLayout
import com.welteza.app.bet.R
import app.ui.binding.FrameDividerBinding

class ReferralLoadItem(
    val loadingCount: Int,
    val animated: Boolean
) : ViewBindingItem<ViewBinding>() {

    /**
     * Differs when either loadingCount or animated changes.
     */
    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        return otherItem is ReferralLoadItem &&
            otherItem.loadingCount == loadingCount &&
            otherItem.animated == animated
    }

    override fun isContentSame(otherItem: FlexibleItem): Boolean {
        // Ignores animated, so items with equal loadingCount compare as equal content.
        return otherItem is ReferralLoadItem && otherItem.loadingCount == loadingCount
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view = BundleableInflater.inflate(inflater, "inflater", parent, "parent", R.layout.item_my_referral_load, parent, false)
        // Id of the view being looked up, reported if it is missing.
        var missingId = R.id.bottom_divider_view
        // The first two checks set missingId before they look. The later checks set it in the else
        // branches, or after the innermost check fails, so the throw always names the first
        // missing child.
        if (ViewBindings.findChildViewById<View>(view, R.id.bottom_divider_view) != null) {
            missingId = com.appsflyer.R.id.content
            if ((ViewBindings.findChildViewById(view, com.appsflyer.R.id.content) as ShimmerFrameLayout?) != null) {
                // The root is cast once the content shimmer has been found, so a root that is not
                // a FrameLayout throws ClassCastException before the remaining checks.
                val layout = view as FrameLayout
                // The top divider is the only child kept in the binding; bottom_divider_view,
                // content and view_1 to view_3 are only checked for presence.
                val topDividerView = ViewBindings.findChildViewById<View>(view, R.id.top_divider_view)
                if (topDividerView != null) {
                    if (ViewBindings.findChildViewById<View>(view, R.id.view_1) != null) {
                        if (ViewBindings.findChildViewById<View>(view, R.id.view_2) != null) {
                            if (ViewBindings.findChildViewById<View>(view, R.id.view_3) != null) {
                                // All six children were found, for example view_1, view_2 and
                                // view_3 all non-null, so no exception is thrown.
                                return FrameDividerBinding(topDividerView, layout)
                            }
                            missingId = R.id.view_3
                        } else {
                            missingId = R.id.view_2
                        }
                    } else {
                        missingId = R.id.view_1
                    }
                } else {
                    missingId = R.id.top_divider_view
                }
            }
        }
        // Reached after any failed check. If view_2 is missing, for instance, missingId is view_2
        // and its resource name is reported.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun createBindingViewHolder(binding: ViewBinding): FlexibleBindingViewHolder<*, *> {
        return SimpleMatchViewHolder(binding as FrameDividerBinding)
    }
}
