/*
 * Defines the placeholder row shown while tickets load. Inflation checks five children in a fixed
 * order: the content container, the divider and three further views. When all exist, it wraps the
 * ShimmerFrameLayout root in a binding for a placeholder view holder. Otherwise it throws, naming
 * the first child that is missing.
 */
package app.ui.myTickets

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.facebook.shimmer.ShimmerFrameLayout
import adapter.FlexibleBindingViewHolder
import adapter.ViewBindingItem
import viewholders.PlaceholderViewHolder
import com.welteza.app.bet.R
import app.ui.binding.ShimmerContainerBinding

class LoadingTicketsDelegate: ViewBindingItem<ViewBinding>() {
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view = inflater.inflate(
            R.layout.item_my_ticket_load,
            parent, false
        )
        // Look up the required child views; the first missing one is reported by its id
        var missingId = com.appsflyer.R.id.content
        // Each nested check first moves missingId to the id it is about to look up. When a lookup
        // fails, the throw below reports exactly that view; for example, a missing view_2 leaves
        // missingId at view_2.
        if ((ViewBindings.findChildViewById(view, com.appsflyer.R.id.content) as ConstraintLayout?) != null) {
            missingId = R.id.divider_view
            if (ViewBindings.findChildViewById<View>(view, R.id.divider_view) != null) {
                // The root is cast only after the first two checks pass. A root that is not a
                // ShimmerFrameLayout fails here with a ClassCastException instead of the
                // missing-view error.
                val layout = view as ShimmerFrameLayout
                missingId = R.id.view_1
                if (ViewBindings.findChildViewById<View>(view, R.id.view_1) != null) {
                    missingId = R.id.view_2
                    if (ViewBindings.findChildViewById<View>(view, R.id.view_2) != null) {
                        missingId = R.id.view_3
                        if (ViewBindings.findChildViewById<View>(view, R.id.view_3) != null) {
                            // Only the shimmer root goes into the binding, and the checked
                            // children are not kept.
                            return ShimmerContainerBinding(layout)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * The cast assumes the ShimmerContainerBinding built by inflateBinding.
     */
    override fun createBindingViewHolder(binding: ViewBinding): FlexibleBindingViewHolder<*, *> {
        return PlaceholderViewHolder(binding as ShimmerContainerBinding)
    }
}
