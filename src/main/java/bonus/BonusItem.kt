/*
 * Represents one bonus row in a flexible list. The item carries the bonus with its active and
 * enabled flags and compares itself with other items for list diffing. It inflates item_bonus_2
 * into a binding whose required child views are each checked, then wraps that binding in a
 * BonusItemViewHolder. createBindingViewHolder expects exactly the binding type that
 * inflateBinding returns.
 */
package bonus

import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.ViewBindingItem
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.bonus.ui.BonusItemViewHolder
import com.welteza.app.bet.R
import com.welteza.app.model.Bonus
import databinding.ItemBonus2Binding

data class BonusItem(
    val bonus: Bonus,
    val isActive: Boolean,
    val isEnabled: Boolean
) :  ViewBindingItem<ViewBinding>() {

    /**
     * Uses data-class equality over bonus, isActive and isEnabled, so a changed flag makes it a
     * different item. Any non-BonusItem is never the same.
     */
    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        return if (otherItem !is BonusItem) false else otherItem == this
    }

    override fun isContentSame(otherItem: FlexibleItem): Boolean {
        // Compares only the bonus ids, ignoring both flags.
        return if (otherItem !is BonusItem) false else otherItem.bonus.id == bonus.id
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        // Inflated unattached, with parent used only for layout parameters.
        val view = inflater.inflate(R.layout.item_bonus_2, parent, false)
        // Look up every required child view; the id of the first missing one is reported
        var missingId = com.appsflyer.R.id.content
        if ((ViewBindings.findChildViewById(view, com.appsflyer.R.id.content) as ConstraintLayout?) != null) {
            missingId = R.id.info_image_view
            val infoImageView = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.info_image_view)
            if (infoImageView != null) {
                missingId = R.id.name_text_view
                val nameTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.name_text_view)
                if (nameTextView != null) {
                    // The inflated root is itself the card, passed to the binding twice: as root
                    // and as card view.
                    val cardView = view as CardView
                    missingId = R.id.select_button
                    val selectButton = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.select_button)
                    if (selectButton != null) {
                        missingId = R.id.texts_barrier
                        // The barrier is only checked for presence and is not kept in the binding.
                        if ((ViewBindings.findChildViewById(view, R.id.texts_barrier) as Barrier?) != null) {
                            missingId = R.id.value_text_view
                            val valueTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.value_text_view)
                            if (valueTextView != null) {
                                // Reached only when all six lookups succeed.
                                return ItemBonus2Binding(cardView, infoImageView, nameTextView, cardView, selectButton, valueTextView)
                            }
                        }
                    }
                }
            }
        }
        // Each nested step sets missingId before its lookup, so on failure it names the first
        // absent view. For example, a missing select_button reports that id even though the
        // earlier views were found.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun createBindingViewHolder(binding: ViewBinding): FlexibleBindingViewHolder<*, *> {
        // Any binding not from inflateBinding fails here with a ClassCastException.
        val castedBinding = binding as ItemBonus2Binding
        return BonusItemViewHolder(castedBinding)
    }
}
