/*
 * Adapter item for one sport row with a selected flag. It inflates item_select_sport, checks each
 * required child view in turn and wraps them in an InfoCardBinding, which createBindingViewHolder
 * hands to a SportViewHolder. isSameItem compares the whole sport and the selected flag, while
 * isContentSame compares only the sport id.
 */
package app.eldetia

import adapter.FlexibleItem
import adapter.ViewBindingItem
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.ui.binding.InfoCardBinding
import com.welteza.app.bet.R
import model.Sport
import sportItem.SportViewHolder

class EldeTiaItem(
    val sport: Sport,
    val selected: Boolean
) : ViewBindingItem<ViewBinding>() {

    /**
     * A row whose selected flag differs is not the same item here, even for an equal sport.
     */
    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        return otherItem is EldeTiaItem && otherItem.sport == sport && otherItem.selected == selected
    }

    /**
     * Matching sport ids are enough, whatever the selected flag or other sport fields hold.
     */
    override fun isContentSame(otherItem: FlexibleItem): Boolean {
        return otherItem is EldeTiaItem && otherItem.sport.id == sport.id
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        // attachToRoot is false, so attaching the view is left to the caller.
        val view = inflater.inflate(R.layout.item_select_sport, parent, false)
        // Id of the child view that could not be found, reported on failure
        var missingId = R.id.bottom_divider_view
        // Before each lookup missingId is set to the view about to be checked, so a failed check
        // leaves the id of the first absent view; if only name_text_view is absent, the error
        // names it.
        if (ViewBindings.findChildViewById<View>(view, R.id.bottom_divider_view) != null) {
            missingId = R.id.name_text_view
            val nameTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.name_text_view)
            if (nameTextView != null) {
                // A root that is not a ConstraintLayout fails this cast with ClassCastException;
                // the root is then passed twice, as the binding root and as a layout field.
                val rootLayout = view as ConstraintLayout
                missingId = R.id.selected_image_view
                val selectedImageView = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.selected_image_view)
                if (selectedImageView != null) {
                    missingId = R.id.sport_image_view
                    val sportImageView = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.sport_image_view)
                    if (sportImageView != null) {
                        return InfoCardBinding(rootLayout, nameTextView, rootLayout, selectedImageView, sportImageView)
                    }
                }
            }
        }
        // getResourceName yields the full package:type/entry name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * The cast holds because inflateBinding here returns only an InfoCardBinding or throws.
     */
    override fun createBindingViewHolder(binding: ViewBinding) =
        SportViewHolder(binding as InfoCardBinding)
}
