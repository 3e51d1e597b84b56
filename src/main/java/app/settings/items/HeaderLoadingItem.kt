/*
 * Single shared placeholder row: inflateBinding inflates item_match_header_load, requires its root
 * to be a ShimmerFrameLayout with a view_1 child, and wraps only the root in a ShimmerBinding5.
 * createBindingViewHolder passes that binding to an EmptyItemViewHolder.
 */
package app.settings.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBindings
import com.facebook.shimmer.ShimmerFrameLayout
import com.welteza.app.bet.R
import adapter.FlexibleBindingViewHolder
import adapter.ViewBindingItem
import app.balance.items.BundleableInflater
import app.banner.view.EmptyItemViewHolder
import app.ui.binding.ShimmerBinding5
import androidx.viewbinding.ViewBinding as a_2

object HeaderLoadingItem : ViewBindingItem<a_2>() {

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): a_2 {
        val view = BundleableInflater.inflate(inflater, "inflater", parent, "parent", R.layout.item_match_header_load, parent, false)
        val layout = view as ShimmerFrameLayout
        // view_1 is checked for presence only; the binding never receives it.
        if (ViewBindings.findChildViewById<View>(view, R.id.view_1) == null) {
            val resourceName = view.resources.getResourceName(R.id.view_1)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        return ShimmerBinding5(layout)
    }

    override fun createBindingViewHolder(binding: a_2): FlexibleBindingViewHolder<*, *> {
        // Unchecked cast to the ShimmerBinding5 built by inflateBinding.
        return EmptyItemViewHolder(binding as ShimmerBinding5)
    }
}
