/*
 * Placeholder list row: inflateBinding inflates item_match_classic_load, confirms that eight child
 * ids exist and returns a LinearContainerBinding over the LinearLayout root and its view_2 child.
 * createBindingViewHolder then wraps that binding in a CaptionViewHolder. The two comparison
 * methods read only stableKey and selected.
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
import app.banner.view.CaptionViewHolder
import app.ui.binding.LinearContainerBinding
import androidx.viewbinding.ViewBinding as a_2

class ClassicLoadingItem(
    val stableKey: Int,
    val selected: Boolean,
) : ViewBindingItem<a_2>() {

    /**
     * True only for another ClassicLoadingItem whose stableKey and selected both match; an item of
     * any other class, including CompactLoadingItem, gives false.
     */
    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        return if (otherItem is ClassicLoadingItem) {
            otherItem.stableKey == stableKey && otherItem.selected == selected
        } else {
            false
        }
    }

    /**
     * Ignores selected, so items (3, true) and (3, false) pass here while isSameItem rejects the
     * same pair.
     */
    override fun isContentSame(otherItem: FlexibleItem): Boolean {
        return if (otherItem is ClassicLoadingItem) {
            otherItem.stableKey == stableKey
        } else {
            false
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): a_2 {
        val view = BundleableInflater.inflate(inflater, "inflater", parent, "parent", R.layout.item_match_classic_load, parent, false)
        // The cast runs before any lookup, so a root that is not a LinearLayout throws
        // ClassCastException instead of the missing-view error.
        val layout = view as LinearLayout
        // Looks up every view of the layout; the first missing one is reported by its id
        var missingId = R.id.view_2
        val firstView = ViewBindings.findChildViewById<View>(view, R.id.view_2)
        if (firstView != null) {
            missingId = R.id.view_3
            // view_3 must also be a ShimmerFrameLayout; a view of another type under that id fails
            // the cast.
            if ((ViewBindings.findChildViewById(view, R.id.view_3) as ShimmerFrameLayout?) != null) {
                missingId = R.id.view_4
                if (ViewBindings.findChildViewById<View>(view, R.id.view_4) != null) {
                    missingId = R.id.view_5
                    if (ViewBindings.findChildViewById<View>(view, R.id.view_5) != null) {
                        missingId = R.id.view_6
                        if (ViewBindings.findChildViewById<View>(view, R.id.view_6) != null) {
                            missingId = R.id.view_7
                            if (ViewBindings.findChildViewById<View>(view, R.id.view_7) != null) {
                                missingId = R.id.view_8
                                if (ViewBindings.findChildViewById<View>(view, R.id.view_8) != null) {
                                    missingId = R.id.view_9
                                    if (ViewBindings.findChildViewById<View>(view, R.id.view_9) != null) {
                                        // Reached only when every lookup succeeded; view_3 to
                                        // view_9 are checked for presence only and are not stored
                                        // in the binding.
                                        return LinearContainerBinding(layout, firstView)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId still holds the id set before the failed check: with view_2 and view_3 present
        // but view_4 absent, the message names view_4.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun createBindingViewHolder(binding: a_2): FlexibleBindingViewHolder<*, *> {
        // Unchecked cast: it needs the LinearContainerBinding from inflateBinding, and any other
        // binding throws ClassCastException.
        return CaptionViewHolder(binding as LinearContainerBinding)
    }

}
