/*
 * Wraps one HistoryItem as a list row. inflateBinding inflates item_history_multi, verifies each
 * required child view and packs the ones it keeps into a HistoryMultiBinding, which
 * createBindingViewHolder hands to an ExpressBetViewHolder. isSameItem and isContentSame compare
 * the wrapped HistoryItem in two different ways: isSameItem uses whole-object equality and
 * isContentSame uses the id only.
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
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.welteza.app.bet.R
import com.welteza.app.bet.R.id as Id
import com.appsflyer.R.id as AppsflyerId
import app.gardavia.ExpressBetViewHolder
import app.ui.binding.HistoryMultiBinding
import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.ViewBindingItem
import model.HistoryItem

/**
 * The wrapped item is the only state, and both comparison methods look at it.
 */
class HistoryMultiItem(
    val item: HistoryItem
) : ViewBindingItem<ViewBinding>() {

    /**
     * Looks up children in a fixed order. The first one absent from the layout stops inflation
     * with a NullPointerException naming its resource, so no partial binding is ever returned.
     */
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view = inflater.inflate(R.layout.item_history_multi, parent, false)

        // Reports the first required child view that the layout lacks.
        fun missingView(id: Int): Nothing {
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }

        // missingView returns Nothing, so it can sit on the right of ?: and leaves the found view
        // non-null.
        val actionButton = ViewBindings.findChildViewById<AppCompatImageView>(view, Id.action_button)
            ?: missingView(Id.action_button)
        // Children tested with == null must exist in the layout, but they are not stored in the
        // binding.
        if (ViewBindings.findChildViewById<View>(view, Id.amount_label_text_view) == null) missingView(Id.amount_label_text_view)
        val amountValueTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, Id.amount_value_text_view)
            ?: missingView(Id.amount_value_text_view)
        val betResultView = ViewBindings.findChildViewById<View>(view, Id.bet_result_view)
            ?: missingView(Id.bet_result_view)
        val coefficientTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, Id.coefficient_text_view)
            ?: missingView(Id.coefficient_text_view)
        // This id comes from the AppsflyerId alias rather than the app's own R.id, so any edit to
        // the layout must keep a view with that id.
        if (ViewBindings.findChildViewById<View>(view, AppsflyerId.content) == null) missingView(AppsflyerId.content)
        val content1CardView = ViewBindings.findChildViewById<CardView>(view, Id.content_1_card_view)
            ?: missingView(Id.content_1_card_view)
        if (ViewBindings.findChildViewById<View>(view, Id.content_2_card_view) == null) missingView(Id.content_2_card_view)
        if (ViewBindings.findChildViewById<View>(view, Id.content_3_card_view) == null) missingView(Id.content_3_card_view)
        if (ViewBindings.findChildViewById<View>(view, Id.crutch_view) == null) missingView(Id.crutch_view)
        val dateTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, Id.date_text_view)
            ?: missingView(Id.date_text_view)
        val eventNameTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, Id.event_name_text_view)
            ?: missingView(Id.event_name_text_view)
        val liveLabelTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, Id.live_label_text_view)
            ?: missingView(Id.live_label_text_view)
        val nameTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, Id.name_text_view)
            ?: missingView(Id.name_text_view)
        val numberTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, Id.number_text_view)
            ?: missingView(Id.number_text_view)
        // The root must be a ConstraintLayout. Any other root type throws ClassCastException here,
        // after the child checks above have passed.
        val root = view as ConstraintLayout
        val sellButton = ViewBindings.findChildViewById<LinearLayout>(view, Id.sell_button)
            ?: missingView(Id.sell_button)
        if (ViewBindings.findChildViewById<View>(view, Id.sell_button_image_view) == null) missingView(Id.sell_button_image_view)
        if (ViewBindings.findChildViewById<View>(view, Id.sell_button_text_view) == null) missingView(Id.sell_button_text_view)
        val toPayLabelTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, Id.to_pay_label_text_view)
            ?: missingView(Id.to_pay_label_text_view)
        val toPayValueTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, Id.to_pay_value_text_view)
            ?: missingView(Id.to_pay_value_text_view)

        // The arguments are positional, so reordering them without matching the
        // HistoryMultiBinding constructor would silently swap views of the same type, such as the
        // text views.
        return HistoryMultiBinding(
            root,
            actionButton,
            amountValueTextView,
            betResultView,
            coefficientTextView,
            content1CardView,
            dateTextView,
            eventNameTextView,
            liveLabelTextView,
            nameTextView,
            numberTextView,
            sellButton,
            toPayLabelTextView,
            toPayValueTextView
        )
    }

    override fun createBindingViewHolder(binding: ViewBinding): FlexibleBindingViewHolder<*, *> {
        // The cast holds because inflateBinding in this class returns a HistoryMultiBinding.
        return ExpressBetViewHolder(binding as HistoryMultiBinding)
    }

    /**
     * Identity is equality of the whole HistoryItem, so two wrappers count as the same row only
     * when their items compare equal.
     */
    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        return otherItem is HistoryMultiItem
                && otherItem.item == item
    }

    /**
     * Content counts as unchanged whenever the ids match, even if other fields differ.
     */
    override fun isContentSame(otherItem: FlexibleItem): Boolean {
        return otherItem is HistoryMultiItem
                && otherItem.item.id == item.id
    }
}
