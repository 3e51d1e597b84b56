/*
 * Describes a placeholder row shown while match rows load. inflateBinding inflates
 * item_match_modern_load, checks that each required child exists and wraps the root in a
 * LinearViewBinding2. createBindingViewHolder gives that binding to a MatchBadgeHolder. isSameItem
 * and isContentSame compare two such rows by slot count and shimmer flag.
 */
package app.settings.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import com.facebook.shimmer.ShimmerFrameLayout
import com.welteza.app.bet.R
import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.ViewBindingItem
import app.balance.items.BundleableInflater
import app.banner.view.MatchBadgeHolder
import androidx.viewbinding.ViewBinding
import app.ui.binding.LinearViewBinding2

class LoadingMatchItem(
    val slotCount: Int,
    val isShimmerEnabled: Boolean,
) : ViewBindingItem<ViewBinding>() {

    /**
     * Two rows are the same item only when both slotCount and isShimmerEnabled match, so toggling
     * shimmer makes a row count as a different item.
     */
    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        return otherItem is LoadingMatchItem &&
                otherItem.slotCount == slotCount &&
                otherItem.isShimmerEnabled == isShimmerEnabled
    }

    /**
     * Compares slotCount alone. isSameItem already requires the shimmer flag to match, so this
     * returns true whenever isSameItem does.
     */
    override fun isContentSame(otherItem: FlexibleItem): Boolean {
        return otherItem is LoadingMatchItem && otherItem.slotCount == slotCount
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewBinding {
        val view = BundleableInflater.inflate(inflater, "inflater", parent, "parent", R.layout.item_match_modern_load, parent, false)
        // The cast runs before any child check, so a root that is not a LinearLayout throws
        // ClassCastException rather than the missing-view error.
        val layout = view as LinearLayout
        // Starts at the first required id, so a missing view_2 is the one named in the error.
        var id = R.id.view_2
        // Looks up every child view; the first missing one leaves the block and is reported below.
        run {
            val view2 = ViewBindings.findChildViewById<View>(view, R.id.view_2) ?: return@run
            id = R.id.view_3
            if ((ViewBindings.findChildViewById(view, R.id.view_3) as ShimmerFrameLayout?) == null) return@run
            id = R.id.view_4
            if (ViewBindings.findChildViewById<View>(view, R.id.view_4) == null) return@run
            id = R.id.view_5
            if (ViewBindings.findChildViewById<View>(view, R.id.view_5) == null) return@run
            id = R.id.view_6
            if (ViewBindings.findChildViewById<View>(view, R.id.view_6) == null) return@run
            id = R.id.view_7
            if (ViewBindings.findChildViewById<View>(view, R.id.view_7) == null) return@run
            id = R.id.view_8
            if (ViewBindings.findChildViewById<View>(view, R.id.view_8) == null) return@run
            id = R.id.view_9
            if (ViewBindings.findChildViewById<View>(view, R.id.view_9) == null) return@run
            // Only view_2 is passed to the binding; view_3 to view_9 are only checked for
            // presence.
            return LinearViewBinding2(layout, view2)
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun createBindingViewHolder(binding: ViewBinding): FlexibleBindingViewHolder<*, *> {
        // The cast holds because inflateBinding either returns a LinearViewBinding2 or throws.
        return MatchBadgeHolder(binding as LinearViewBinding2)
    }
}
