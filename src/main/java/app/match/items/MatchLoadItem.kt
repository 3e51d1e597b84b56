/*
 * Builds one shimmer loading row: it inflates item_match_load, checks that view_2 is present, and
 * wraps the root in a ShimmerBinding6 that BannerViewHolder receives. Two instances are the same
 * item, with the same content, exactly when their itemId values are equal, so distinct itemId
 * values keep several placeholders apart.
 */
package app.match.items

import adapter.FlexibleItem
import adapter.ViewBindingItem
import adapters.BannerViewHolder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBindings
import app.ui.binding.ShimmerBinding6
import com.facebook.shimmer.ShimmerFrameLayout
import com.welteza.app.bet.R

class MatchLoadItem(val itemId: Int) : ViewBindingItem<ShimmerBinding6>() {

    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        if (otherItem !is MatchLoadItem) return false
        return otherItem.itemId == itemId
    }

    override fun isContentSame(otherItem: FlexibleItem): Boolean {
        if (otherItem !is MatchLoadItem) return false
        return otherItem.itemId == itemId
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ShimmerBinding6 {
        val view = inflater.inflate(R.layout.item_match_load, parent, false)
        // The root must be a ShimmerFrameLayout; any other root type makes this cast throw
        // ClassCastException.
        val layout = view as ShimmerFrameLayout
        // If ViewBindings.findChildViewById returns null for view_2, inflation fails at once, naming that view's resource,
        // rather than returning a binding built from an incomplete layout.
        if (ViewBindings.findChildViewById<View>(view, R.id.view_2) == null) {
            val resourceName = view.resources.getResourceName(R.id.view_2)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // view_2 is only checked for presence; the binding holds just the root layout.
        return ShimmerBinding6(layout)
    }

    override fun createBindingViewHolder(binding: ShimmerBinding6): BannerViewHolder = BannerViewHolder(binding)
}
