/*
 * Describes the transactions header row, whose only state is whether a badge is visible. It
 * inflates item_transactions_header into an IconRowBinding2 and wraps that binding in a
 * TransactionCancelViewHolder. isSameItem matches items that have the same badge flag.
 */
package app.balance.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.ViewBindingItem
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.braneVan.TransactionCancelViewHolder
import com.welteza.app.bet.R
import app.ui.binding.IconRowBinding2

class TransactionsHeaderItem(val isBadgeVisible: Boolean) : ViewBindingItem<ViewBinding>() {

    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        return otherItem is TransactionsHeaderItem && otherItem.isBadgeVisible == isBadgeVisible
    }

    /**
     * Requires the badge view, the image view and the title text view; the title is checked but
     * not handed to the binding.
     */
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view = inflater.inflate(R.layout.item_transactions_header, parent, false)
        // Id of the view looked up last; reported if a required view is missing
        var missingId = R.id.notifications_badge_view
        val notificationsBadgeView = ViewBindings.findChildViewById<View>(view, R.id.notifications_badge_view)
        if (notificationsBadgeView != null) {
            missingId = R.id.notifications_image_view
            val notificationsImageView = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.notifications_image_view)
            if (notificationsImageView != null) {
                val layout = view as ConstraintLayout
                // Unlike the earlier steps, missingId is set to the title id only after this
                // lookup fails, which still reports the same view.
                if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.title_text_view) != null) {
                    return IconRowBinding2(notificationsBadgeView, notificationsImageView, layout)
                }
                missingId = R.id.title_text_view
            }
        }
        // Reports the first required view found missing, in the order badge, image, title.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun createBindingViewHolder(viewBinding: ViewBinding): FlexibleBindingViewHolder<*, *> {
        // Casts to IconRowBinding2, the type that inflateBinding here returns.
        return TransactionCancelViewHolder(viewBinding as IconRowBinding2)
    }

}
