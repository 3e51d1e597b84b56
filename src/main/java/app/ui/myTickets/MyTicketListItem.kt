/*
 * Represents one ticket row in the tickets list, built from a ticket and the query string it is
 * shown under. Equality for adapter updates is split between isSameItem and isContentSame, and
 * each compares different fields. Inflation gathers the date, icon, number and win views into a
 * binding that a highlighted text view holder fills. If any of the five required children is
 * absent, inflation throws with the first missing id.
 */
package app.ui.myTickets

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
import androidx.viewbinding.ViewBindings
import com.welteza.app.bet.R
import viewholders.HighlightedTextViewHolder
import model.MyTicket
import app.ui.binding.ItemSelectorBinding

class MyTicketListItem(
    val query: String,
    val myTicket: MyTicket,
) : ViewBindingItem<ViewBinding>() {

    /**
     * Identity needs an equal ticket under MyTicket's equals and the same query. A changed query
     * therefore makes every row a new item, even when it shows the same ticket.
     */
    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        if (otherItem !is MyTicketListItem) return false

        return otherItem.myTicket == this.myTicket
                && otherItem.query == this.query
    }

    /**
     * Content compares only the ticket number. For example, two items whose tickets share a number
     * are content-equal even if their queries differ.
     */
    override fun isContentSame(otherItem: FlexibleItem): Boolean {
        if (otherItem !is MyTicketListItem) return false

        return otherItem.myTicket.number == this.myTicket.number
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewBinding {
        val view = inflater.inflate(
            R.layout.item_my_ticket,
            parent, false
        )
        // Look up the required child views; the first missing one is reported by its id
        var missingId = R.id.date_text_view
        // missingId is advanced before each lookup, so the throw names the first absent view. The
        // divider is only checked for presence and is not passed to the binding.
        val dateTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.date_text_view)
        if (dateTextView != null) {
            missingId = R.id.divider_view
            if (ViewBindings.findChildViewById<View>(view, R.id.divider_view) != null) {
                missingId = R.id.icon_image_view
                val iconImageView = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.icon_image_view)
                if (iconImageView != null) {
                    missingId = R.id.number_text_view
                    val numberTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.number_text_view)
                    if (numberTextView != null) {
                        // The root is cast only after four children are found. A root that is not
                        // a ConstraintLayout fails with a ClassCastException instead of the
                        // missing-view error.
                        val layout = view as ConstraintLayout
                        missingId = R.id.win_image_view
                        val winImageView = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.win_image_view)
                        if (winImageView != null) {
                            return ItemSelectorBinding(layout, dateTextView, iconImageView, numberTextView, winImageView)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * The cast assumes the ItemSelectorBinding returned by inflateBinding.
     */
    override fun createBindingViewHolder(binding: ViewBinding): FlexibleBindingViewHolder<*, *> {
        return HighlightedTextViewHolder(binding as ItemSelectorBinding)
    }
}
