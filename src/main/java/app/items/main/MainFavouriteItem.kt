/*
 * Row for a single favourite match, built on a layout whose root is a CardView. inflateBinding
 * checks seven children by id in a fixed order and keeps every one except the content layout. It
 * then builds a binding for MatchHolder. Rows are the same item when their Match objects are
 * equal, and they share content when the match ids are equal.
 */
package app.items.main

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.ViewBindingItem
import androidx.viewbinding.ViewBindings
import app.banner.MatchHolder
import app.ui.binding.CardTextBinding as ItemMainFavouriteBinding
import com.welteza.app.bet.R
import model.Match

class MainFavouriteItem(val match: Match) : ViewBindingItem<ViewBinding>() {

    /**
     * The outcome rests on how Match defines equals, whereas isContentSame below compares only the
     * match id.
     */
    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        if (otherItem !is MainFavouriteItem) {
            return false
        }

        return otherItem.match == match
    }

    override fun isContentSame(otherItem: FlexibleItem): Boolean {
        return otherItem is MainFavouriteItem
                && otherItem.match.id == match.id
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view = inflater.inflate(R.layout.item_main_favourite, parent, false)
        // Id of the child view whose lookup failed, reported in the exception below
        var missingId = R.id.champ_name_text_view
        // Each step sets missingId before its lookup, so on failure the exception names the first
        // absent view. For example, if the champ name and content exist but the date does not, it
        // reports date_text_view.
        val champNameTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.champ_name_text_view)
        if (champNameTextView != null) {
            missingId = com.appsflyer.R.id.content
            // The content layout is only checked for presence and is not passed to the binding.
            if ((ViewBindings.findChildViewById(view, com.appsflyer.R.id.content) as ConstraintLayout?) != null) {
                missingId = R.id.date_text_view
                val dateTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.date_text_view)
                if (dateTextView != null) {
                    missingId = R.id.live_label_text_view
                    val liveLabelTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.live_label_text_view)
                    if (liveLabelTextView != null) {
                        // The root is cast to CardView only after four children are found, so a
                        // wrong root type throws ClassCastException here. The card fills two of
                        // the binding's arguments.
                        val cardView = view as CardView
                        missingId = R.id.sport_image_view
                        val sportImageView = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.sport_image_view)
                        if (sportImageView != null) {
                            missingId = R.id.team_1_name_text_view
                            val team1NameTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.team_1_name_text_view)
                            if (team1NameTextView != null) {
                                missingId = R.id.team_2_name_text_view
                                val team2NameTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.team_2_name_text_view)
                                if (team2NameTextView != null) {
                                    // The arguments follow the binding constructor's order: card,
                                    // champ name, date, live label, card again, sport image, then
                                    // the two team names.
                                    return ItemMainFavouriteBinding(
                                        cardView,
                                        champNameTextView,
                                        dateTextView,
                                        liveLabelTextView,
                                        cardView,
                                        sportImageView,
                                        team1NameTextView,
                                        team2NameTextView
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun createBindingViewHolder(binding: ViewBinding): FlexibleBindingViewHolder<*, *> {
        // This cast throws ClassCastException unless the binding was produced by inflateBinding
        // above.
        binding as ItemMainFavouriteBinding
        return MatchHolder(binding)
    }
}
