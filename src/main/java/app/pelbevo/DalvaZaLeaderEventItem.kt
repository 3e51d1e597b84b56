/*
 * Wraps one DalvaZaLeader.Item as a card entry in a list. inflateBinding inflates
 * item_best_express_leader_event, looks up each required child in a fixed order and packs them
 * into a CardTextsViewBinding. createBindingViewHolder then hands that binding to
 * LeaderBetResultViewHolder. The cast there holds only for a binding this class made, so the two
 * methods are meant to be used as a pair. A layout lacking any required child stops inflation with
 * a NullPointerException that names that child.
 */
package app.pelbevo

import android.view.LayoutInflater
import android.view.View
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
import app.balance.items.BundleableInflater
import app.ui.binding.CardTextsViewBinding
import dalvaza.ui.LeaderBetResultViewHolder
import com.welteza.app.bet.R
import com.welteza.app.model.DalvaZaLeader

class DalvaZaLeaderEventItem(
    val item: DalvaZaLeader.Item,
) : ViewBindingItem<ViewBinding>() {

    /**
     * Compares the whole item by equality, while isContentSame below looks at the id alone. Two
     * items with the same id but another changed field pass isContentSame and fail this check.
     */
    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        return otherItem is DalvaZaLeaderEventItem
                && otherItem.item == item
    }

    override fun isContentSame(otherItem: FlexibleItem): Boolean {
        return otherItem is DalvaZaLeaderEventItem
                && otherItem.item.id == item.id
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view = BundleableInflater.inflate(inflater, "inflater", parent, "parent", R.layout.item_best_express_leader_event, parent,
            false)
        // Tracks the required child view that is checked next, for the error message.
        var missingId = R.id.champ_name_text_view
        val champNameTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.champ_name_text_view)
        if (champNameTextView != null) {
            missingId = R.id.coefficient_text_view
            val coefficientTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.coefficient_text_view)
            if (coefficientTextView != null) {
                missingId = com.appsflyer.R.id.content
                // The content container is checked for presence only and is not passed into the
                // binding. Its id comes from a library's R class rather than the app's own.
                if ((ViewBindings.findChildViewById(view, com.appsflyer.R.id.content) as ConstraintLayout?) != null) {
                    missingId = R.id.event_name_text_view
                    val eventNameTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.event_name_text_view)
                    if (eventNameTextView != null) {
                        missingId = R.id.match_name_text_view
                        val matchNameTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.match_name_text_view)
                        if (matchNameTextView != null) {
                            missingId = R.id.result_view
                            val resultView: View? = ViewBindings.findChildViewById<View>(view, R.id.result_view)
                            if (resultView != null) {
                                // The root must be a CardView, or this cast throws
                                // ClassCastException before the image view is checked. The same
                                // root fills two slots of the binding.
                                val root = view as CardView
                                missingId = R.id.sport_image_view
                                val sportImageView = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.sport_image_view)
                                if (sportImageView != null) {
                                    return CardTextsViewBinding(
                                        root,
                                        champNameTextView,
                                        coefficientTextView,
                                        eventNameTextView,
                                        matchNameTextView,
                                        resultView,
                                        root,
                                        sportImageView,
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever a lookup returned null, with missingId naming the first absent child.
        // For example, a missing match name view gives a message with match_name_text_view's full
        // resource name in package:id/name form.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun createBindingViewHolder(binding: ViewBinding): FlexibleBindingViewHolder<out FlexibleItem, out ViewBinding> {
        // Only a CardTextsViewBinding from inflateBinding is accepted. Any other type throws
        // ClassCastException here.
        return LeaderBetResultViewHolder(binding as CardTextsViewBinding)
    }
}
