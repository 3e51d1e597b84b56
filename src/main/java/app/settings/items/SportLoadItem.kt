/*
 * A shimmer placeholder for sport loading, with a single shared instance. Inflation casts the root
 * to ShimmerFrameLayout, then checks fourteen placeholder children in a fixed order: view_2 to
 * view_8, each followed by its additional twin. If all of them exist, it returns a binding that
 * holds only the root; otherwise it throws.
 */
package app.settings.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import adapter.FlexibleBindingViewHolder
import adapter.ViewBindingItem
import androidx.viewbinding.ViewBindings
import app.ui.binding.ShimmerBinding4
import com.facebook.shimmer.ShimmerFrameLayout
import com.welteza.app.bet.R
import app.banner.view.FooterViewHolder

object SportLoadItem : ViewBindingItem<ShimmerBinding4>() {

    override fun createBindingViewHolder(binding: ShimmerBinding4): FlexibleBindingViewHolder<*, *> {
        return FooterViewHolder(binding)
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ShimmerBinding4 {
        val view = inflater.inflate(R.layout.item_sport_load, parent, false)
        // The cast comes before the child checks, so a wrong root type fails with
        // ClassCastException even when children are also missing.
        val layout = view as ShimmerFrameLayout
        // The first placeholder view missing from the layout is reported
        val missingId = when {
            // Each lookup runs only if every earlier one found its view, because when stops at the
            // first true branch.
            ViewBindings.findChildViewById<View>(view, R.id.view_2) == null -> R.id.view_2
            ViewBindings.findChildViewById<View>(view, R.id.view_2_additional) == null -> R.id.view_2_additional
            ViewBindings.findChildViewById<View>(view, R.id.view_3) == null -> R.id.view_3
            ViewBindings.findChildViewById<View>(view, R.id.view_3_additional) == null -> R.id.view_3_additional
            ViewBindings.findChildViewById<View>(view, R.id.view_4) == null -> R.id.view_4
            ViewBindings.findChildViewById<View>(view, R.id.view_4_additional) == null -> R.id.view_4_additional
            ViewBindings.findChildViewById<View>(view, R.id.view_5) == null -> R.id.view_5
            ViewBindings.findChildViewById<View>(view, R.id.view_5_additional) == null -> R.id.view_5_additional
            ViewBindings.findChildViewById<View>(view, R.id.view_6) == null -> R.id.view_6
            ViewBindings.findChildViewById<View>(view, R.id.view_6_additional) == null -> R.id.view_6_additional
            ViewBindings.findChildViewById<View>(view, R.id.view_7) == null -> R.id.view_7
            ViewBindings.findChildViewById<View>(view, R.id.view_7_additional) == null -> R.id.view_7_additional
            ViewBindings.findChildViewById<View>(view, R.id.view_8) == null -> R.id.view_8
            ViewBindings.findChildViewById<View>(view, R.id.view_8_additional) == null -> R.id.view_8_additional
            else -> return ShimmerBinding4(layout)
        }
        // This point is reached only when a branch picked an id. For example, if view_2 exists but
        // view_2_additional does not, the message names view_2_additional even when later views
        // are also missing.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
