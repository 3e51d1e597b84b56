/*
 * Wraps one TimelineItem as a list row that inflates the away-competitor timeline layout, checks
 * that its required child views exist, and wraps them in a QuadTextBinding shown by a
 * TimelineEventViewHolder. The list framework matches rows between updates with isSameItem and
 * isContentSame. It builds the view with inflateBinding. It then passes that binding to
 * createBindingViewHolder, whose cast relies on receiving a binding produced here.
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
import adapters.TimelineEventViewHolder
import androidx.viewbinding.ViewBindings
import app.ui.binding.QuadTextBinding
import com.welteza.app.bet.R
import model.TimelineItem

class CompetitorAwayItem(val item: TimelineItem) : ViewBindingItem<ViewBinding>() {

    /**
     * A row is the same only when the other row is also a CompetitorAwayItem and its whole
     * TimelineItem is equal by ==. Rows of any other type never match.
     */
    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        return if (otherItem is CompetitorAwayItem) {
            otherItem.item == item
        } else {
            false
        }
    }

    /**
     * Content is compared by id alone, so two items with the same id but different other fields
     * count as unchanged.
     */
    override fun isContentSame(otherItem: FlexibleItem): Boolean {
        return if (otherItem is CompetitorAwayItem) {
            otherItem.item.id == item.id
        } else {
            false
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view: View = inflater.inflate(R.layout.item_timeline_competitor_away, parent, false)
        // Look up the required child views; the first missing one is reported.
        var missingId = R.id.center_view
        // missingId is moved forward before each lookup, so a failed check reports that exact
        // view. For example, if image_view is absent, the message names image_view rather than
        // score_text_view.
        if (ViewBindings.findChildViewById<View>(view, R.id.center_view) != null) {
            missingId = R.id.description_text_view
            val descriptionTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.description_text_view)
            if (descriptionTextView != null) {
                missingId = R.id.image_view
                val imageView = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.image_view)
                if (imageView != null) {
                    // The root must be a ConstraintLayout. Any other root type fails here with a
                    // ClassCastException instead of the missing-view message.
                    val layout = view as ConstraintLayout
                    missingId = R.id.score_text_view
                    val scoreTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.score_text_view)
                    if (scoreTextView != null) {
                        missingId = R.id.time_text_view
                        val timeTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.time_text_view)
                        if (timeTextView != null) {
                            missingId = R.id.title_text_view
                            val titleTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.title_text_view)
                            if (titleTextView != null) {
                                missingId = R.id.top_view
                                // center_view and top_view are only checked for presence and are
                                // not handed to the binding.
                                if (ViewBindings.findChildViewById<View>(view, R.id.top_view) != null) {
                                    return QuadTextBinding(layout, descriptionTextView, imageView, scoreTextView, timeTextView, titleTextView)
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the numeric id into its
        // readable package:type/name form for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Any ViewBinding other than a QuadTextBinding throws a ClassCastException here.
     */
    override fun createBindingViewHolder(binding: ViewBinding): FlexibleBindingViewHolder<*, *> = TimelineEventViewHolder(binding as QuadTextBinding)
}
