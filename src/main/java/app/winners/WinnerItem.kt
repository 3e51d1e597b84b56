/*
 * List row for one Winner in the flexible adapter. The adapter's diff treats two rows as the same
 * item when their winners are equal, and counts the content as changed only when couponsNumber
 * differs. inflateBinding builds a ConstraintTextIconBinding after checking each required child,
 * and createBindingViewHolder wraps that binding in MelreVioDelegate, which does the binding to
 * data.
 */
package app.winners

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.ui.binding.ConstraintTextIconBinding
import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.ViewBindingItem
import jalvedor.MelreVioDelegate
import com.welteza.app.bet.R
import model.Winner

class WinnerItem(val winner: Winner) : ViewBindingItem<ViewBinding>() {

    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        // A row of any other item type is never the same item.
        if (otherItem !is WinnerItem) return false
        return otherItem.winner == winner
    }

    /**
     * Only couponsNumber is compared, so changes to other Winner fields are not reported as
     * content changes. Example: the same winner going from 3 to 5 coupons is reported as changed.
     */
    override fun isContentSame(otherItem: FlexibleItem): Boolean {
        if (otherItem !is WinnerItem) return false
        return otherItem.winner.couponsNumber == winner.couponsNumber
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        // Same pattern as the dialog: missingId is set before each lookup, and the first null
        // lookup ends the chain and is named in the exception. divider_view must exist but is not
        // kept, and the root must be a ConstraintLayout, or the cast throws.
        val view = inflater.inflate(R.layout.item_winner, parent, false)
        // Id of the first required child that could not be found
        var missingId = R.id.divider_view
        if (ViewBindings.findChildViewById<View>(view, R.id.divider_view) != null) {
            missingId = R.id.number_text_view
            val numberTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.number_text_view)
            if (numberTextView != null) {
                missingId = R.id.position_text_view
                val positionTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.position_text_view)
                if (positionTextView != null) {
                    missingId = R.id.prize_text_view
                    val prizeTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.prize_text_view)
                    if (prizeTextView != null) {
                        val rootLayout = view as ConstraintLayout
                        missingId = R.id.win_image_view
                        val winImageView = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.win_image_view)
                        if (winImageView != null) {
                            return ConstraintTextIconBinding(
                                rootLayout,
                                numberTextView,
                                positionTextView,
                                prizeTextView,
                                winImageView
                            )
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun createBindingViewHolder(viewBinding: ViewBinding): FlexibleBindingViewHolder<*, *> {
        // The cast holds because inflateBinding always returns a ConstraintTextIconBinding.
        return MelreVioDelegate(viewBinding as ConstraintTextIconBinding)
    }
}
