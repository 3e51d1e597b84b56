/*
 * Models one selectable row in a support list. It carries a hint, a navigation command, expand and
 * select state, a badge count and a stable id, and inflates item_choose_support into a
 * DetailRowBinding for ActionItemViewHolder. The stable id identifies a row across updates, while
 * all six values must match for two rows to count as the same. inflateBinding checks eight
 * required children in a fixed order and throws a NullPointerException naming the first absent
 * one.
 */
package app.ralrivik

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.ViewBindingItem
import androidx.viewbinding.ViewBindings
import app.balance.items.BundleableInflater
import app.ui.binding.DetailRowBinding
import cell.holder.ActionItemViewHolder
import com.welteza.app.bet.R
import com.welteza.app.model.navCmd.AbstractNavCmd
import com.welteza.app.model.navCmd.NavCmd

class RalriVikItem(
    val hint: Hint,
    navCmd: AbstractNavCmd,
    val isExpanded: Boolean,
    val isSelected: Boolean,
    val badgeCount: Int,
    val stableId: Int,
) : ViewBindingItem<ViewBinding>() {

    /**
     * Primary carries a string resource, while Secondary and Empty carry nothing. Because the
     * class is sealed, a when over Hint can be exhaustive.
     */
    sealed class Hint {

        /**
         * Defaults to R.string.faster when no resource is given. As a data class, two Primary
         * hints are equal when their resource ids match.
         */
        data class Primary(@StringRes val textResId: Int = R.string.faster) : Hint()

        /**
         * Every Secondary instance equals every other, so a freshly created Secondary() still
         * matches in isSameItem. The constant hash keeps hashCode consistent with that equality.
         */
        class Secondary : Hint() {
            override fun equals(other: Any?): Boolean {
                if (this === other) {
                    return true
                }
                return other is Secondary
            }

            override fun hashCode(): Int = 0

            override fun toString(): String = "Secondary(textResId=0)"
        }

        /**
         * A singleton, so every Empty hint is the same instance.
         */
        object Empty: Hint()
    }

    /**
     * Stored under NavCmd, which the assignment requires to be a supertype of AbstractNavCmd.
     * isSameItem compares this value with ==.
     */
    val navCmd: NavCmd = navCmd

    /**
     * Needs all six values to be equal. A badge count changing from 2 to 3 alone makes two rows
     * with the same stableId differ here, while isContentSame still matches them.
     */
    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        return otherItem is RalriVikItem
                && otherItem.hint == hint
                && otherItem.navCmd == navCmd
                && otherItem.isExpanded == isExpanded
                && otherItem.isSelected == isSelected
                && otherItem.badgeCount == badgeCount
                && otherItem.stableId == stableId
    }

    override fun isContentSame(otherItem: FlexibleItem): Boolean {
        return otherItem is RalriVikItem
                && otherItem.stableId == stableId
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view = BundleableInflater.inflate(inflater, "inflater", parent, "parent", R.layout.item_choose_support, parent, false)
        // Tracks the required child view that is checked next, for the error message.
        var missingId = R.id.bottom_divider
        val bottomDivider: View? = ViewBindings.findChildViewById<View>(view, R.id.bottom_divider)
        if (bottomDivider != null) {
            missingId = R.id.chevron
            // The chevron and the end barrier are checked for presence only and are not kept in
            // the binding.
            if ((ViewBindings.findChildViewById(view, R.id.chevron) as AppCompatImageView?) != null) {
                missingId = R.id.end_content_barrier
                if ((ViewBindings.findChildViewById(view, R.id.end_content_barrier) as Barrier?) != null) {
                    missingId = R.id.icon
                    val icon = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.icon)
                    if (icon != null) {
                        missingId = R.id.label
                        val label = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.label)
                        if (label != null) {
                            missingId = R.id.primary_hint_text_view
                            val primaryHintTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.primary_hint_text_view)
                            if (primaryHintTextView != null) {
                                missingId = R.id.secondary_hint_text_view
                                val secondaryHintTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.secondary_hint_text_view)
                                if (secondaryHintTextView != null) {
                                    missingId = R.id.top_divider
                                    val topDivider: View? = ViewBindings.findChildViewById<View>(view, R.id.top_divider)
                                    if (topDivider != null) {
                                        // This cast throws ClassCastException unless the layout
                                        // root is a ConstraintLayout.
                                        return DetailRowBinding(
                                            view as ConstraintLayout,
                                            bottomDivider,
                                            icon,
                                            label,
                                            primaryHintTextView,
                                            secondaryHintTextView,
                                            topDivider
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId names the first lookup that returned null. For example, an absent
        // primary_hint_text_view puts that id's full resource name, in package:id/name form, into
        // the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun createBindingViewHolder(binding: ViewBinding): FlexibleBindingViewHolder<out FlexibleItem, out ViewBinding> {
        // Only the DetailRowBinding from inflateBinding passes this cast. Any other type throws
        // ClassCastException.
        return ActionItemViewHolder(binding as DetailRowBinding)
    }
}
