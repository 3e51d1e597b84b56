/*
 * Describes a loading placeholder row keyed by a load id and a UISpace. It is built from
 * item_transaction_load and shown through a TransactionInfoViewHolder. isSameItem matches on
 * uiSpace, while isContentSame matches on loadId.
 */
package app.balance.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.ViewBindingItem
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.facebook.shimmer.ShimmerFrameLayout
import app.braneVan.TransactionInfoViewHolder
import com.welteza.app.bet.R
import com.welteza.app.model.UISpace
import app.ui.binding.ConstraintViewBinding

class TransactionLoadItem(val loadId: Int, val uiSpace: UISpace) : ViewBindingItem<ViewBinding>() {

    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        return otherItem is TransactionLoadItem && otherItem.uiSpace == uiSpace
    }

    override fun isContentSame(otherItem: FlexibleItem): Boolean {
        return otherItem is TransactionLoadItem && otherItem.loadId == loadId
    }

    /**
     * Needs the bottom divider plus view_1 to view_5; only the root layout and the divider reach
     * the binding, and the five others are checked for presence only.
     */
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view = inflater.inflate(R.layout.item_transaction_load, parent, false)
        // Id of the first required view that is missing
        var missingId = R.id.bottom_divider_view
        val bottomDividerView = ViewBindings.findChildViewById<View>(view, R.id.bottom_divider_view)
        if (bottomDividerView != null) {
            val layout = view as ConstraintLayout
            // The when picks the first absent view in order from view_1 to view_5; if view_1
            // exists but view_3 does not, missingId becomes R.id.view_3 and the later checks are
            // skipped. When all five exist, the else branch returns from the method.
            missingId = when {
                ViewBindings.findChildViewById<ShimmerFrameLayout>(view, R.id.view_1) == null -> R.id.view_1
                ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.view_2) == null -> R.id.view_2
                ViewBindings.findChildViewById<View>(view, R.id.view_3) == null -> R.id.view_3
                ViewBindings.findChildViewById<View>(view, R.id.view_4) == null -> R.id.view_4
                ViewBindings.findChildViewById<View>(view, R.id.view_5) == null -> R.id.view_5
                else -> return ConstraintViewBinding(layout, bottomDividerView)
            }
        }
        // Reached when the divider or one of the five views is absent, and names that view in the
        // message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun createBindingViewHolder(viewBinding: ViewBinding): FlexibleBindingViewHolder<*, *> {
        return TransactionInfoViewHolder(viewBinding as ConstraintViewBinding)
    }

}
