/*
 * Presents one TimelineItem as the match-started row. It inflates the match-started layout and
 * checks for its center, image and title views. It keeps only the root in a ConstraintOnlyBinding,
 * which a PlaceholderViewHolder displays. The list framework matches rows through isSameItem and
 * isContentSame. It passes the binding from inflateBinding to createBindingViewHolder.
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
import adapters.PlaceholderViewHolder
import androidx.viewbinding.ViewBindings
import app.ui.binding.ConstraintOnlyBinding
import com.welteza.app.bet.R
import model.TimelineItem

class MatchStartedItem(val item: TimelineItem) : ViewBindingItem<ViewBinding>() {

    /**
     * Rows match only when both are MatchStartedItem with TimelineItems equal by ==.
     */
    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        return if (otherItem is MatchStartedItem) {
            otherItem.item == item
        } else {
            false
        }
    }

    /**
     * Two rows with the same id are treated as having equal content.
     */
    override fun isContentSame(otherItem: FlexibleItem): Boolean {
        return if (otherItem is MatchStartedItem) {
            otherItem.item.id == item.id
        } else {
            false
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view: View = inflater.inflate(R.layout.item_timeline_match_started, parent, false)
        // Look up the required child views; the first missing one is reported.
        var missingId = R.id.center_view
        if (ViewBindings.findChildViewById<View>(view, R.id.center_view) != null) {
            missingId = R.id.image_view
            // The image view is tested for presence only. Its nullable result is cast and then
            // discarded.
            if ((ViewBindings.findChildViewById(view, R.id.image_view) as AppCompatImageView?) != null) {
                val layout = view as ConstraintLayout
                missingId = R.id.title_text_view
                // title_text_view must exist, yet it is not stored. The binding holds nothing but
                // the root layout.
                if ((ViewBindings.findChildViewById(view, R.id.title_text_view) as AppCompatTextView?) != null) {
                    return ConstraintOnlyBinding(layout)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * The binding must be a ConstraintOnlyBinding, or the cast throws ClassCastException.
     */
    override fun createBindingViewHolder(binding: ViewBinding): FlexibleBindingViewHolder<*, *> = PlaceholderViewHolder(binding as ConstraintOnlyBinding)
}
