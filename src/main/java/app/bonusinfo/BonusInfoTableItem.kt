package app.bonusinfo

import adapter.FlexibleBindingViewHolder
import adapter.ViewBindingItem
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBinding
import bonusinfo.EmptyItemViewHolder
import app.ui.binding.SingleLayoutBinding
import com.welteza.app.bet.R
import com.onesignal.g3_2

class BonusInfoTableItem : ViewBindingItem<ViewBinding>() {

    /**
     * The parent is used only for layout params; attachToRoot false returns the item view
     * unattached.
     */
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view = inflater.inflate(R.layout.item_bonus_info_64, parent, false)
        // Every required view must be present; the first missing one is reported
        val missingId = when {
            // A null result for an id counts as that view missing; the check order decides which
            // id is reported.
            g3_2.a(R.id.divider_0, view) == null -> R.id.divider_0
            g3_2.a(R.id.divider_1, view) == null -> R.id.divider_1
            g3_2.a(R.id.divider_2, view) == null -> R.id.divider_2
            g3_2.a(R.id.divider_3, view) == null -> R.id.divider_3
            g3_2.a<AppCompatTextView>(R.id.table_column_1_row_0, view) == null -> R.id.table_column_1_row_0
            g3_2.a<AppCompatTextView>(R.id.table_column_1_row_1, view) == null -> R.id.table_column_1_row_1
            g3_2.a<AppCompatTextView>(R.id.table_column_1_row_2, view) == null -> R.id.table_column_1_row_2
            g3_2.a<AppCompatTextView>(R.id.table_column_1_row_3, view) == null -> R.id.table_column_1_row_3
            g3_2.a<AppCompatTextView>(R.id.table_column_2_row_0, view) == null -> R.id.table_column_2_row_0
            g3_2.a<AppCompatTextView>(R.id.table_column_2_row_1, view) == null -> R.id.table_column_2_row_1
            g3_2.a<AppCompatTextView>(R.id.table_column_2_row_2, view) == null -> R.id.table_column_2_row_2
            g3_2.a<AppCompatTextView>(R.id.table_column_2_row_3, view) == null -> R.id.table_column_2_row_3
            g3_2.a<AppCompatTextView>(R.id.text_text_view, view) == null -> R.id.text_text_view
            // The checked views are not passed on; the binding gets only the root, and the cast
            // throws if it isn't a ConstraintLayout.
            g3_2.a<Guideline>(R.id.vertical_center, view) == null -> R.id.vertical_center
            else -> return SingleLayoutBinding(view as ConstraintLayout)
        }
        // getResourceName turns the numeric id into a readable name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun createBindingViewHolder(binding: ViewBinding): FlexibleBindingViewHolder<*, *> {
        // The cast throws unless the binding came from inflateBinding.
        return EmptyItemViewHolder(binding as SingleLayoutBinding)
    }
}
