package app.dravenor

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.welteza.app.bet.R
import com.welteza.app.bet.R.id as Id
import com.appsflyer.R.id as AppsflyerId
import com.onesignal.g3_2
import app.gardavia.ExpressBetViewHolder
import app.ui.binding.HistoryMultiBinding
import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.ViewBindingItem
import model.HistoryItem

class HistoryMultiItem(
    val item: HistoryItem
) : ViewBindingItem<ViewBinding>() {

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view = inflater.inflate(R.layout.item_history_multi, parent, false)

        // Reports the first required child view that the layout lacks.
        fun missingView(id: Int): Nothing {
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }

        // missingView returns Nothing, so it can stand on the right of ?:. A view of the wrong
        // type throws ClassCastException from the cast instead of reaching missingView.
        val actionButton = g3_2.a(Id.action_button, view) as AppCompatImageView?
            ?: missingView(Id.action_button)
        // Only present-or-throw checks like this one keep no reference, because the binding does
        // not take these views.
        if (g3_2.a(Id.amount_label_text_view, view) == null) missingView(Id.amount_label_text_view)
        val amountValueTextView = g3_2.a(Id.amount_value_text_view, view) as AppCompatTextView?
            ?: missingView(Id.amount_value_text_view)
        val betResultView = g3_2.a(Id.bet_result_view, view)
            ?: missingView(Id.bet_result_view)
        val coefficientTextView = g3_2.a(Id.coefficient_text_view, view) as AppCompatTextView?
            ?: missingView(Id.coefficient_text_view)
        // This id comes from a different R class than the rest, so the layout must use that id.
        if (g3_2.a(AppsflyerId.content, view) == null) missingView(AppsflyerId.content)
        val content1CardView = g3_2.a(Id.content_1_card_view, view) as CardView?
            ?: missingView(Id.content_1_card_view)
        if (g3_2.a(Id.content_2_card_view, view) == null) missingView(Id.content_2_card_view)
        if (g3_2.a(Id.content_3_card_view, view) == null) missingView(Id.content_3_card_view)
        if (g3_2.a(Id.crutch_view, view) == null) missingView(Id.crutch_view)
        val dateTextView = g3_2.a(Id.date_text_view, view) as AppCompatTextView?
            ?: missingView(Id.date_text_view)
        val eventNameTextView = g3_2.a(Id.event_name_text_view, view) as AppCompatTextView?
            ?: missingView(Id.event_name_text_view)
        val liveLabelTextView = g3_2.a(Id.live_label_text_view, view) as AppCompatTextView?
            ?: missingView(Id.live_label_text_view)
        val nameTextView = g3_2.a(Id.name_text_view, view) as AppCompatTextView?
            ?: missingView(Id.name_text_view)
        val numberTextView = g3_2.a(Id.number_text_view, view) as AppCompatTextView?
            ?: missingView(Id.number_text_view)
        // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
        val root = view as ConstraintLayout
        val sellButton = g3_2.a(Id.sell_button, view) as LinearLayout?
            ?: missingView(Id.sell_button)
        if (g3_2.a(Id.sell_button_image_view, view) == null) missingView(Id.sell_button_image_view)
        if (g3_2.a(Id.sell_button_text_view, view) == null) missingView(Id.sell_button_text_view)
        val toPayLabelTextView = g3_2.a(Id.to_pay_label_text_view, view) as AppCompatTextView?
            ?: missingView(Id.to_pay_label_text_view)
        val toPayValueTextView = g3_2.a(Id.to_pay_value_text_view, view) as AppCompatTextView?
            ?: missingView(Id.to_pay_value_text_view)

        // The arguments are positional and must follow the HistoryMultiBinding constructor's
        // parameter order. Many are AppCompatTextViews, so a swap still compiles but binds the
        // wrong views.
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
        return ExpressBetViewHolder(binding as HistoryMultiBinding)
    }

    /**
     * Identity requires the whole HistoryItem to be equal.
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
