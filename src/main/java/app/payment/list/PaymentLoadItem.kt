/*
 * Shows a shimmer placeholder row while payments load. inflateBinding checks that view_2 exists,
 * then wraps the ShimmerFrameLayout root in ShimmerBinding3, which createBindingViewHolder passes
 * to PlaceholderViewHolder.
 */
package app.payment.list

import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.ViewBindingItem
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.balance.items.BundleableInflater
import app.payment.adapter.PlaceholderViewHolder
import com.facebook.shimmer.ShimmerFrameLayout
import com.welteza.app.bet.R
import app.ui.binding.ShimmerBinding3

class PaymentLoadItem(
    val placeholderCount: Int
) : ViewBindingItem<ViewBinding>() {

    /**
     * Two load items match only when placeholderCount is equal. isContentSame is not overridden
     * here, so that check uses the inherited ViewBindingItem behaviour.
     */
    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        return otherItem is PaymentLoadItem && otherItem.placeholderCount == placeholderCount
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view = BundleableInflater.inflate(inflater, "inflater", parent, "parent", R.layout.item_payment_load, parent, false)
        // The cast runs before the child check, so a wrong root type fails with ClassCastException
        // first.
        val layout = view as ShimmerFrameLayout
        // view_2 must exist even though the binding does not keep it; if it is absent, the
        // exception carries its resource name.
        if (ViewBindings.findChildViewById<View>(view, R.id.view_2) == null) {
            val resourceName = view.resources.getResourceName(R.id.view_2)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        return ShimmerBinding3(layout)
    }

    override fun createBindingViewHolder(binding: ViewBinding): FlexibleBindingViewHolder<*, *> {
        return PlaceholderViewHolder(binding as ShimmerBinding3)
    }
}
