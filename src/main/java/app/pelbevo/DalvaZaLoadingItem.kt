/*
 * Builds a placeholder row for the loading state. It inflates item_best_express_load and confirms
 * that a divider, a shimmer container and four placeholder views exist. It then wraps only the
 * divider and the root in FrameDividerBinding2 for LeaderHeaderAdapter. Two rows compare as the
 * same only when their loading flags match.
 */
package app.pelbevo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.facebook.shimmer.ShimmerFrameLayout
import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.ViewBindingItem
import app.balance.items.BundleableInflater
import app.ui.binding.FrameDividerBinding2
import dalvaza.ui.LeaderHeaderAdapter
import com.welteza.app.bet.R

class DalvaZaLoadingItem(
    val loading: Boolean
) : ViewBindingItem<ViewBinding>() {

    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        return otherItem is DalvaZaLoadingItem && otherItem.loading == loading
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view = BundleableInflater.inflate(inflater, "inflater", parent, "parent", R.layout.item_best_express_load, parent, false)
        // Tracks the required child view that is missing, for the error message.
        var missingId = R.id.divider_view
        // Unlike the other items, missingId changes only after a lookup fails, in the else
        // branches below. The divider is the one case where the starting value already names the
        // missing view.
        val dividerView: View? = ViewBindings.findChildViewById<View>(view, R.id.divider_view)
        if (dividerView != null) {
            // The cast runs before the shimmer check, so a root that is not a FrameLayout throws
            // ClassCastException even when every later child is present.
            val root = view as FrameLayout
            // The shimmer container and view_1 to view_4 are checked for presence only and are not
            // kept in the binding.
            if ((ViewBindings.findChildViewById(view, R.id.shimmer_content) as ShimmerFrameLayout?) != null) {
                if (ViewBindings.findChildViewById<View>(view, R.id.view_1) != null) {
                    if (ViewBindings.findChildViewById<View>(view, R.id.view_2) != null) {
                        if (ViewBindings.findChildViewById<View>(view, R.id.view_3) != null) {
                            if (ViewBindings.findChildViewById<View>(view, R.id.view_4) != null) {
                                return FrameDividerBinding2(dividerView, root)
                            }
                            missingId = R.id.view_4
                        } else {
                            missingId = R.id.view_3
                        }
                    } else {
                        missingId = R.id.view_2
                    }
                } else {
                    missingId = R.id.view_1
                }
            } else {
                missingId = R.id.shimmer_content
            }
        }
        // For example, if view_3 is absent, the else branch above has set missingId to it, and the
        // message carries view_3's full resource name.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun createBindingViewHolder(binding: ViewBinding): FlexibleBindingViewHolder<out FlexibleItem, out ViewBinding> {
        // Accepts only the FrameDividerBinding2 from inflateBinding. Any other type throws
        // ClassCastException.
        return LeaderHeaderAdapter(binding as FrameDividerBinding2)
    }
}
