/*
 * Shows one TimelineItem as the home-side substitution row. It inflates the home substitution
 * layout and checks for eight child views. It wraps four of them in a ThreeTextLayoutBinding for a
 * TimelineTextHolder. The list framework uses isSameItem and isContentSame to pair rows across
 * updates. It calls inflateBinding to build the view and then createBindingViewHolder with that
 * result. The cast in createBindingViewHolder depends on getting a binding made by inflateBinding.
 */
package app.match.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.ViewBindingItem
import adapters.TimelineTextHolder
import androidx.viewbinding.ViewBindings
import app.ui.binding.ThreeTextLayoutBinding
import com.welteza.app.bet.R
import model.TimelineItem

class CompetitorSubstitutionHomeItem(val item: TimelineItem) : ViewBindingItem<ViewBinding>() {
    /**
     * A match needs another CompetitorSubstitutionHomeItem whose TimelineItem is equal by ==.
     * Other row types are never the same.
     */
    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        return if (otherItem is CompetitorSubstitutionHomeItem) {
            otherItem.item == item
        } else {
            false
        }
    }

    /**
     * Rows with equal ids are treated as having identical content, whatever their other fields
     * hold.
     */
    override fun isContentSame(otherItem: FlexibleItem): Boolean {
        return if (otherItem is CompetitorSubstitutionHomeItem) {
            otherItem.item.id == item.id
        } else {
            false
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view: View = inflater.inflate(R.layout.item_timeline_competitor_home_substitution, parent, false)
        // Look up the required child views; the first missing one is reported.
        var missingId = R.id.center_view
        // Before each lookup, missingId is set to the id being checked. The first null stops the
        // chain with the right id already stored. For example, a missing image_view is reported
        // even if time_text_view is missing too.
        if (ViewBindings.findChildViewById<View>(view, R.id.center_view) != null) {
            missingId = R.id.description_1_image_view
            // Presence check only: the image view is cast to a nullable AppCompatImageView and
            // then not kept.
            if ((ViewBindings.findChildViewById(view, R.id.description_1_image_view) as AppCompatImageView?) != null) {
                missingId = R.id.description_1_text_view
                val description1TextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.description_1_text_view)
                if (description1TextView != null) {
                    missingId = R.id.description_2_image_view
                    if ((ViewBindings.findChildViewById(view, R.id.description_2_image_view) as AppCompatImageView?) != null) {
                        missingId = R.id.description_2_text_view
                        val description2TextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.description_2_text_view)
                        if (description2TextView != null) {
                            missingId = R.id.image_view
                            if ((ViewBindings.findChildViewById(view, R.id.image_view) as AppCompatImageView?) != null) {
                                // The root must be a ConstraintLayout or this cast throws
                                // ClassCastException.
                                val layout = view as ConstraintLayout
                                missingId = R.id.time_text_view
                                val timeTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.time_text_view)
                                if (timeTextView != null) {
                                    missingId = R.id.title_text_view
                                    // title_text_view is required to exist but is not stored for
                                    // the binding.
                                    if ((ViewBindings.findChildViewById(view, R.id.title_text_view) as AppCompatTextView?) != null) {
                                        missingId = R.id.top_view
                                        if (ViewBindings.findChildViewById<View>(view, R.id.top_view) != null) {
                                            // Only the root, both description text views and the
                                            // time text view go into the binding. The other
                                            // checked views are required but not bound.
                                            return ThreeTextLayoutBinding(layout, description1TextView, description2TextView, timeTextView)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached after a failed check. The stored id is converted to its resource name for
        // the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * A binding that is not a ThreeTextLayoutBinding makes this cast throw ClassCastException.
     */
    override fun createBindingViewHolder(binding: ViewBinding): FlexibleBindingViewHolder<*, *> = TimelineTextHolder(binding as ThreeTextLayoutBinding)
}
