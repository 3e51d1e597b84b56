/*
 * List row for a live match video under a given provider, built on a checkbox-row binding and
 * shown through a toggle view holder. Identity compares the match, the provider and both flags,
 * while content sameness rests only on the match id. inflateBinding looks up each required child
 * view in turn, then either builds the binding or throws for the first one missing.
 */
package app.items.live

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.ViewBindingItem
import androidx.viewbinding.ViewBindings
import app.match2.Provider
import app.branorel.ToggleItemViewHolder
import app.ui.binding.CheckBoxRowBinding
import com.welteza.app.bet.R
import model.Match

class LiveVideoItem(
    val match: Match,
    val provider: Provider,
    val autoChooseResolution: Boolean,
    val showDivider: Boolean
) : ViewBindingItem<ViewBinding>() {

    /**
     * Every field must be equal, so flipping autoChooseResolution or showDivider alone makes the
     * adapter treat the row as a different item.
     */
    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        return when {
            otherItem !is LiveVideoItem -> false
            otherItem.match != this.match -> false
            otherItem.provider != this.provider -> false
            otherItem.autoChooseResolution != this.autoChooseResolution -> false
            otherItem.showDivider != this.showDivider -> false
            else -> true
        }
    }

    override fun isContentSame(otherItem: FlexibleItem): Boolean {
        return when {
            otherItem !is LiveVideoItem -> false
            // Only the match id decides content sameness; a changed provider or flag with the same
            // match id reads as unchanged content.
            otherItem.match.id != this.match.id -> false
            else -> true
        }
    }

    /**
     * Views are checked in a fixed order. The first null result from ViewBindings.findChildViewById ends in the exception
     * below, naming that id.
     */
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view = inflater.inflate(R.layout.item_live_video, parent, false)
        // id of the view being looked up, reported if it is missing
        var id = R.id.auto_choose_resolution_check_box
        val checkBox = ViewBindings.findChildViewById<AppCompatCheckBox>(view, R.id.auto_choose_resolution_check_box)
        if (checkBox != null) {
            // id is advanced just before each lookup, so on failure it already names the missing
            // view; for example, if the champ name text view is absent, id holds
            // R.id.champ_name_text_view when control falls through.
            id = R.id.bottom_divider_view
            // The bottom divider is only checked for presence; no reference to it is kept or
            // passed to the binding.
            if (ViewBindings.findChildViewById<View>(view, R.id.bottom_divider_view) != null) {
                id = R.id.champ_name_text_view
                val champNameTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.champ_name_text_view)
                if (champNameTextView != null) {
                    id = R.id.provider_text_view
                    val providerTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.provider_text_view)
                    if (providerTextView != null) {
                        // The root must be a ConstraintLayout; any other root type throws
                        // ClassCastException before the remaining lookups.
                        val rootLayout = view as ConstraintLayout
                        id = R.id.team_1_name_text_view
                        val team1NameTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.team_1_name_text_view)
                        if (team1NameTextView != null) {
                            id = R.id.team_2_name_text_view
                            val team2NameTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.team_2_name_text_view)
                            if (team2NameTextView != null) {
                                id = R.id.top_divider_view
                                val topDividerView = ViewBindings.findChildViewById<View>(view, R.id.top_divider_view)
                                if (topDividerView != null) {
                                    // rootLayout is passed twice, as the first and fifth
                                    // arguments.
                                    return CheckBoxRowBinding(
                                        rootLayout,
                                        checkBox,
                                        champNameTextView,
                                        providerTextView,
                                        rootLayout,
                                        team1NameTextView,
                                        team2NameTextView,
                                        topDividerView
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the stored id into its
        // resource name for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun createBindingViewHolder(binding: ViewBinding): FlexibleBindingViewHolder<*, *> {
        // The cast relies on the binding having been produced by inflateBinding above.
        val viewBinding = binding as CheckBoxRowBinding
        return ToggleItemViewHolder(viewBinding)
    }
}
