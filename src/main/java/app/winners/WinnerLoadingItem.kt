/*
 * Shimmer placeholder row shown in the winners list. It inflates item_winner_load, requires a
 * ConstraintLayout content child and four tournament_table children, and keeps only the
 * ShimmerFrameLayout root in a ShimmerFrameBinding. EmptyItemDelegate serves as the holder, so the
 * row only needs its root view.
 */
package app.winners

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.facebook.shimmer.ShimmerFrameLayout
import app.ui.binding.ShimmerFrameBinding
import adapter.FlexibleBindingViewHolder
import adapter.ViewBindingItem
import jalvedor.EmptyItemDelegate
import com.welteza.app.bet.R

class WinnerLoadingItem : ViewBindingItem<ViewBinding>() {

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        // Unlike the other bindings, missingId is assigned in the else branches after each failed
        // lookup. Example: with content, coupon_count and divider present but
        // tournament_table_login absent, the exception names tournament_table_login. The four
        // tournament_table children are only checked for presence, and none is stored.
        val view = inflater.inflate(R.layout.item_winner_load, parent, false)
        // Id of the first required child that could not be found
        var missingId = com.appsflyer.R.id.content
        if (ViewBindings.findChildViewById(view, com.appsflyer.R.id.content) as ConstraintLayout? != null) {
            // The root cast throws if the layout root is not a ShimmerFrameLayout; it runs only
            // after the content child is found.
            val rootLayout = view as ShimmerFrameLayout
            if (ViewBindings.findChildViewById<View>(view, R.id.tournament_table_coupon_count) != null) {
                if (ViewBindings.findChildViewById<View>(view, R.id.tournament_table_divider) != null) {
                    if (ViewBindings.findChildViewById<View>(view, R.id.tournament_table_login) != null) {
                        if (ViewBindings.findChildViewById<View>(view, R.id.tournament_table_position) != null) {
                            return ShimmerFrameBinding(rootLayout)
                        }
                        missingId = R.id.tournament_table_position
                    } else {
                        missingId = R.id.tournament_table_login
                    }
                } else {
                    missingId = R.id.tournament_table_divider
                }
            } else {
                missingId = R.id.tournament_table_coupon_count
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun createBindingViewHolder(viewBinding: ViewBinding): FlexibleBindingViewHolder<*, *> {
        return EmptyItemDelegate(viewBinding as ShimmerFrameBinding)
    }
}
