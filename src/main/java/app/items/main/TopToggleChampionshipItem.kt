/*
 * Builds the list row for one championship toggle and tells the flexible adapter how to compare it
 * with other rows. Two rows count as the same item only when both the championship id and the
 * enabled flag match, while content counts as the same on the id alone. The change payload records
 * whether the enabled flag flipped. For display, inflateBinding checks that the layout has its
 * required child views, and createBindingViewHolder wraps the resulting binding in a
 * ChampionshipToggleHolder.
 */
package app.items.main

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import androidx.viewbinding.ViewBindings
import app.banner.ChampionshipToggleHolder
import app.ui.binding.CardRowBinding as ItemTopToggleChampionshipBinding
import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.ViewBindingItem
import androidx.viewbinding.ViewBinding
import com.welteza.app.bet.R
import app.balance.items.BundleableInflater as InflateHelper

import java.util.HashMap

class TopToggleChampionshipItem(
    val championshipId: Long,
    val enabled: Boolean
) : ViewBindingItem<ViewBinding>() {

    /**
     * Both fields must match, so a row whose enabled flag changed is not treated as the same item.
     */
    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        return if (otherItem is TopToggleChampionshipItem) {
            otherItem.championshipId == championshipId &&
                    otherItem.enabled == enabled
        } else false
    }

    /**
     * Returns a one-entry map whose boolean value is true only when the enabled state differs, for
     * example true for enabled versus disabled. It returns null when the other item is a different
     * type.
     */
    override fun getChangePayload(otherItem: FlexibleItem): Map<Any, Any?>? {
        return if (otherItem is TopToggleChampionshipItem) {
            HashMap<Any, Any?>().apply {
                put("TopToggleChampionshipItem_effect", otherItem.enabled != enabled)
            }
        } else null
    }

    /**
     * Only the id is compared here, so a change of enabled state alone still counts as the same
     * content.
     */
    override fun isContentSame(otherItem: FlexibleItem): Boolean {
        return if (otherItem is TopToggleChampionshipItem) {
            otherItem.championshipId == championshipId
        } else false
    }

    /**
     * The cast holds only for bindings produced by inflateBinding below.
     */
    override fun createBindingViewHolder(binding: ViewBinding): FlexibleBindingViewHolder<*, *> {
        return ChampionshipToggleHolder(binding as ItemTopToggleChampionshipBinding)
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        // attachToRoot is false, so the adapter is left to attach the view.
        val view = InflateHelper.inflate(inflater, "inflater", parent, "parent", R.layout.item_top_toggle_championship, parent, false)
        // Look up the required child views; the id of the first missing one is reported
        var missingId = R.id.bottom_divider_view
        // The divider is only checked for presence and is not kept in the binding.
        if (ViewBindings.findChildViewById<View>(view, R.id.bottom_divider_view) != null) {
            missingId = R.id.chevron_image_view
            val chevronImageView = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.chevron_image_view)
            if (chevronImageView != null) {
                missingId = R.id.label_text_view
                val labelTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.label_text_view)
                if (labelTextView != null) {
                    // The root must be a ConstraintLayout and is passed twice, as two separate
                    // constructor arguments.
                    val layout = view as ConstraintLayout
                    return ItemTopToggleChampionshipBinding(chevronImageView, labelTextView, layout, layout)
                }
            }
        }
        // Reached only when a lookup failed, with missingId still naming the view that was not
        // found.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

}
