/*
 * Builds a data-less row from item_share_bet_gif_load that contains a shimmer layout. It carries
 * no fields and overrides no comparison methods, and its binding keeps only the root
 * ConstraintLayout, which createBindingViewHolder passes to a ShareGifHeaderViewHolder.
 */
package app.cynorix

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import adapter.FlexibleBindingViewHolder
import adapter.ViewBindingItem
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ui.binding.ConstraintContainerBinding
import com.facebook.shimmer.ShimmerFrameLayout
import com.welteza.app.bet.R
import androidx.viewbinding.ViewBinding as a_2
import ralroTra.ShareGifHeaderViewHolder

class FenriNorGifLoadingItem : ViewBindingItem<a_2>() {

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): a_2 {
        val view = inflater.inflate(R.layout.item_share_bet_gif_load, parent, false)
        // The cast runs before the lookups, so a layout whose root is not a ConstraintLayout
        // throws ClassCastException instead of the missing-view error.
        val layout = view as ConstraintLayout
        // Id of the required child view looked up last, reported when it is missing
        var id = R.id.shimmer_content
        // shimmer_content and view_1 are only checked for presence; neither is kept in the
        // binding.
        if ((ViewBindings.findChildViewById(view, R.id.shimmer_content) as ShimmerFrameLayout?) != null) {
            id = R.id.view_1
            if (ViewBindings.findChildViewById<View>(view, R.id.view_1) != null) {
                return ConstraintContainerBinding(layout)
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun createBindingViewHolder(binding: a_2): FlexibleBindingViewHolder<*, *> {
        return ShareGifHeaderViewHolder(binding as ConstraintContainerBinding)
    }
}
