/*
 * Shows one history entry for an ordinary bet as a list item: it inflates item_history_ordinar,
 * checks that every required child view exists, wraps them in an OrdinaryBetBinding and hands that
 * binding to a SystemBetViewHolder. inflateBinding has to produce the binding before
 * createBindingViewHolder runs, because the holder step casts to the concrete type. The two
 * comparison methods differ: isSameItem requires both constructor values to be equal, while
 * isContentSame looks only at the history item's id.
 */
package app.dravenor

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.ViewBindingItem
import androidx.viewbinding.ViewBindings
import com.welteza.app.bet.R
import app.gardavia.SystemBetViewHolder
import model.Bet
import model.HistoryItem
import app.ui.binding.OrdinaryBetBinding
import androidx.viewbinding.ViewBinding

/**
 * Holds the history entry and its placed bet; neither value changes after construction, so both
 * comparisons always read the same data.
 */
class OrdinaryMelreVio(
    val item: HistoryItem,
    val placedBet: Bet.OrdinaryBet
) : ViewBindingItem<ViewBinding>() {
    /**
     * True only when the other item is also an OrdinaryMelreVio whose item and placedBet both equal
     * these.
     */
    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        return otherItem is OrdinaryMelreVio && otherItem.item == this.item && otherItem.placedBet == this.placedBet
    }

    /**
     * Looser than isSameItem because placedBet is ignored. For example, two instances whose items
     * share id 7 but carry different bets count as same content, yet isSameItem returns false for
     * them.
     */
    override fun isContentSame(otherItem: FlexibleItem): Boolean {
        return otherItem is OrdinaryMelreVio && otherItem.item.id ==
                this.item.id
    }

    /**
     * Passes attachToRoot false, so parent only supplies layout parameters and the caller attaches
     * the view. The method either returns a fully populated binding or throws.
     */
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view = inflater.inflate(R.layout.item_history_ordinar, parent, false)
        // Looks up every required child; the first missing one leaves the block and is reported by its id
        var id = R.id.amount_label_text_view
        // A return@run only leaves this block and falls through to the throw below; the plain
        // return inside returns from inflateBinding itself.
        run {
            // This lookup only checks that the view is present; the view itself is not passed to
            // the binding.
            ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.amount_label_text_view) ?: return@run
            id = R.id.amount_value_text_view
            val amountValueTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.amount_value_text_view) ?: return@run
            id = R.id.bet_result_view
            val betResultView = ViewBindings.findChildViewById<View>(view, R.id.bet_result_view) ?: return@run
            id = R.id.champ_name_text_view
            val champNameTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.champ_name_text_view) ?: return@run
            id = R.id.coefficient_text_view
            val coefficientTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.coefficient_text_view) ?: return@run
            // This id comes from com.appsflyer.R rather than the app's own R class. Like the
            // amount label, the view is only checked for presence.
            id = com.appsflyer.R.id.content
            ViewBindings.findChildViewById<ConstraintLayout>(view, com.appsflyer.R.id.content) ?: return@run
            id = R.id.date_text_view
            val dateTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.date_text_view) ?: return@run
            id = R.id.event_name_text_view
            val eventNameTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.event_name_text_view) ?: return@run
            id = R.id.live_label_text_view
            val liveLabelTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.live_label_text_view) ?: return@run
            id = R.id.match_name_text_view
            val matchNameTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.match_name_text_view) ?: return@run
            id = R.id.number_text_view
            val numberTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.number_text_view) ?: return@run
            // The root is cast rather than looked up, and id is not updated first. A root that is
            // not a CardView throws ClassCastException instead of the missing-view exception.
            val rootCardView = view as CardView
            id = R.id.sell_button
            val sellButton = ViewBindings.findChildViewById<LinearLayout>(view, R.id.sell_button) ?: return@run
            id = R.id.sell_button_image_view
            ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.sell_button_image_view) ?: return@run
            id = R.id.sell_button_text_view
            ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.sell_button_text_view) ?: return@run
            id = R.id.share_button
            val shareButton = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.share_button) ?: return@run
            id = R.id.sport_image_view
            val sportImageView = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.sport_image_view) ?: return@run
            id = R.id.to_pay_label_text_view
            val toPayLabelTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.to_pay_label_text_view) ?: return@run
            id = R.id.to_pay_value_text_view
            val toPayValueTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.to_pay_value_text_view) ?: return@run
            // rootCardView fills both the first and the eleventh constructor slots.
            return OrdinaryBetBinding(
                rootCardView, amountValueTextView, betResultView, champNameTextView,
                coefficientTextView, dateTextView, eventNameTextView, liveLabelTextView, matchNameTextView,
                numberTextView, rootCardView, sellButton, shareButton, sportImageView,
                toPayLabelTextView, toPayValueTextView
            )
        }
        // id holds the last value assigned before the failed lookup. For example, if
        // date_text_view is missing, the message names that resource. getResourceName throws
        // Resources.NotFoundException for an id it cannot resolve.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * The cast only succeeds for the binding that inflateBinding produced; any other ViewBinding
     * type throws ClassCastException.
     */
    override fun createBindingViewHolder(binding: ViewBinding): FlexibleBindingViewHolder<*, *> {
        return SystemBetViewHolder(binding as OrdinaryBetBinding)
    }
}
