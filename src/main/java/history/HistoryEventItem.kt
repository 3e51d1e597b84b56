/*
 * Presents one bet event as a list item, together with its live flag and background type. The item
 * inflates the event layout, checks that each required child view exists, and packs them into an
 * EventDetailBinding. That binding is then handed to a BetResultItemHolder, which relies on the
 * cast below. Identity compares all three constructor values, while content compares only the
 * event id.
 */
package history

import adapter.FlexibleBindingViewHolder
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
import app.ui.binding.EventDetailBinding
import com.welteza.app.bet.R
import com.welteza.app.model.BackgroundType
import draneren.BetResultItemHolder
import model.Bet

class HistoryEventItem(val event: Bet.Event2, val isLive: Boolean, val backgroundType: BackgroundType) : ViewBindingItem<ViewBinding>() {
    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        // All three values must match, the event by its equals, so the same event shown once as
        // live and once not counts as two items.
        return otherItem is HistoryEventItem && otherItem.event == event && otherItem.isLive == isLive &&
                otherItem.backgroundType == backgroundType
    }

    override fun isContentSame(otherItem: FlexibleItem): Boolean {
        // Only event ids are compared, so two items whose events share an id match even when their
        // flags or other event fields differ.
        return otherItem is HistoryEventItem && otherItem.event.id == event.id
    }

    override fun inflateBinding(inflater: LayoutInflater, group: ViewGroup): ViewBinding {
        // attachToRoot is false, so the view comes back unattached and the group only supplies
        // layout parameters.
        val view = inflater.inflate(R.layout.item_history_event, group, false)
        // Every child below is required; the id of the first missing one is reported
        var missingId = R.id.bet_result_view
        val betResultView: View? = ViewBindings.findChildViewById<View>(view, R.id.bet_result_view)
        if (betResultView != null) {
            missingId = R.id.coefficient_value_text_view
            val coefficientValueTextView: AppCompatTextView? = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.coefficient_value_text_view)
            if (coefficientValueTextView != null) {
                missingId = R.id.date_text_view
                val dateTextView: AppCompatTextView? = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.date_text_view)
                if (dateTextView != null) {
                    missingId = R.id.event_name_text_view
                    val eventNameTextView: AppCompatTextView? = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.event_name_text_view)
                    if (eventNameTextView != null) {
                        missingId = R.id.live_label_text_view
                        val liveLabelTextView: AppCompatTextView? = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.live_label_text_view)
                        if (liveLabelTextView != null) {
                            missingId = R.id.match_name_text_view
                            val matchNameTextView: AppCompatTextView? = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.match_name_text_view)
                            if (matchNameTextView != null) {
                                // The root is cast only after the text views are found; a root
                                // that is not a ConstraintLayout throws ClassCastException instead
                                // of the message below.
                                val rootLayout = view as ConstraintLayout
                                missingId = R.id.sport_image_view
                                val sportImageView: AppCompatImageView? = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.sport_image_view)
                                if (sportImageView != null) {
                                    missingId = R.id.status_text_view
                                    val statusTextView: AppCompatTextView? = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.status_text_view)
                                    if (statusTextView != null) {
                                        // The root layout fills two arguments, once as the binding
                                        // root and once in a child slot.
                                        return EventDetailBinding(
                                            rootLayout,
                                            betResultView,
                                            coefficientValueTextView,
                                            dateTextView,
                                            eventNameTextView,
                                            liveLabelTextView,
                                            matchNameTextView,
                                            rootLayout,
                                            sportImageView,
                                            statusTextView
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when some lookup returned null. For example, if date_text_view is
        // absent, missingId still holds R.id.date_text_view, and getResourceName gives its full
        // name in package:type/entry form for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun createBindingViewHolder(binding: ViewBinding): FlexibleBindingViewHolder<*, *> {
        // The cast holds for bindings made by inflateBinding above; any other binding type throws
        // ClassCastException.
        return BetResultItemHolder(binding as EventDetailBinding)
    }
}
