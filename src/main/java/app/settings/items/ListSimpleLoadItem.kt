/*
 * A shimmer placeholder row for a simple list while its data loads. The id tells several
 * placeholders in one list apart. Inflation checks for inner_view, then binds it with the
 * ShimmerFrameLayout root for a SpacingViewHolder.
 */
package app.settings.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.ViewBindingItem
import androidx.viewbinding.ViewBindings
import app.ui.binding.ShimmerPlaceholderBinding
import com.facebook.shimmer.ShimmerFrameLayout
import com.welteza.app.bet.R
import app.banner.view.SpacingViewHolder

class ListSimpleLoadItem(
    val id: Int
) : ViewBindingItem<ShimmerPlaceholderBinding>() {

    /**
     * Both flags are true for every instance, so identity in practice depends on id alone.
     */
    val showInner: Boolean = true
    val animated: Boolean = true

    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        return otherItem is ListSimpleLoadItem &&
            otherItem.id == id &&
            otherItem.showInner == showInner &&
            otherItem.animated == animated
    }

    override fun isContentSame(otherItem: FlexibleItem): Boolean {
        // Content uses only id. Because identity also reduces to id, two placeholders with id 3
        // match in both checks.
        return otherItem is ListSimpleLoadItem && otherItem.id == id
    }

    override fun createBindingViewHolder(binding: ShimmerPlaceholderBinding): FlexibleBindingViewHolder<*, *> {
        return SpacingViewHolder(binding)
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ShimmerPlaceholderBinding {
        val view = inflater.inflate(R.layout.item_list_simple_load, parent, false)
        val innerView = ViewBindings.findChildViewById<View>(view, R.id.inner_view)
        if (innerView == null) {
            val resourceName = view.resources.getResourceName(R.id.inner_view)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // This cast throws ClassCastException if the root of item_list_simple_load is not a
        // ShimmerFrameLayout.
        val layout = view as ShimmerFrameLayout
        return ShimmerPlaceholderBinding(innerView, layout)
    }
}
