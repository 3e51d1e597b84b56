/*
 * Adapter item for one finished match. It inflates the item_result card, checks that every view
 * the binding needs is present, and wraps those views in CardStatsBinding, which
 * SportItemViewHolder then renders. Identity compares whole Match values, while content sameness
 * compares only match ids.
 */
package results2

import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.ViewBindingItem
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.welteza.app.bet.R
import app.ui.binding.CardStatsBinding
import model.Match
import sportitem.SportItemViewHolder

class ResultItem(val match: Match) : ViewBindingItem<ViewBinding>() {

    /**
     * An item that is not a ResultItem is never the same. Otherwise the two Match values must be
     * equal.
     */
    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        return (otherItem as? ResultItem ?: return false).match == match
    }

    /**
     * Content counts as unchanged whenever the match ids agree, even if other match fields differ.
     */
    override fun isContentSame(otherItem: FlexibleItem): Boolean {
        return (otherItem as? ResultItem ?: return false).match.id == match.id
    }

    /**
     * Lookups run in a fixed order and stop at the first absent view. missingId moves forward
     * before each lookup, so when the chain falls through it names exactly that view. For example,
     * if date_text_view is absent, missingId is R.id.date_text_view and the exception message
     * carries its resource name.
     */
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view = inflater.inflate(R.layout.item_result, parent, false)
        // Id of the view that is looked up next; reported if it is missing
        var missingId = R.id.champ_name_text_view
        val champNameTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.champ_name_text_view)
        if (champNameTextView != null) {
            missingId = com.appsflyer.R.id.content
            // The content ConstraintLayout must exist, but it is not passed to the binding.
            if (ViewBindings.findChildViewById(view, com.appsflyer.R.id.content) as ConstraintLayout? != null) {
                missingId = R.id.date_text_view
                val dateTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.date_text_view)
                if (dateTextView != null) {
                    missingId = R.id.main_result_text_view
                    val mainResultTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.main_result_text_view)
                    if (mainResultTextView != null) {
                        missingId = R.id.match_name_text_view
                        val matchNameTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.match_name_text_view)
                        if (matchNameTextView != null) {
                            // The root itself must be a CardView. Any other root type throws
                            // ClassCastException here instead of the missing-view exception.
                            val cardView = view as CardView
                            missingId = R.id.sport_image_view
                            val sportImageView = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.sport_image_view)
                            if (sportImageView != null) {
                                // The root CardView fills two of the constructor slots.
                                return CardStatsBinding(
                                    cardView,
                                    champNameTextView,
                                    dateTextView,
                                    mainResultTextView,
                                    matchNameTextView,
                                    cardView,
                                    sportImageView
                                )
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun createBindingViewHolder(binding: ViewBinding): FlexibleBindingViewHolder<*, *> {
        // Only bindings made by inflateBinding are expected here, and any other ViewBinding type
        // fails the cast.
        return SportItemViewHolder(binding as CardStatsBinding)
    }
}
