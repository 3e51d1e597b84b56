/*
 * Builds the binding for a fixed table row that carries no data of its own. inflateBinding
 * inflates the layout and verifies that every divider, table cell, text view and the guideline
 * exist. SingleLayoutBinding receives only the root, so the holder from createBindingViewHolder
 * gets nothing but that container.
 */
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
import androidx.viewbinding.ViewBindings
import bonusinfo.EmptyItemViewHolder
import app.ui.binding.SingleLayoutBinding
import com.welteza.app.bet.R

class BonusInfoTableItem : ViewBindingItem<ViewBinding>() {

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view = inflater.inflate(R.layout.item_bonus_info_64, parent, false)
        // Every required view must be present; the first missing one is reported
        val missingId = when {
            ViewBindings.findChildViewById<View>(view, R.id.divider_0) == null -> R.id.divider_0
            ViewBindings.findChildViewById<View>(view, R.id.divider_1) == null -> R.id.divider_1
            ViewBindings.findChildViewById<View>(view, R.id.divider_2) == null -> R.id.divider_2
            ViewBindings.findChildViewById<View>(view, R.id.divider_3) == null -> R.id.divider_3
            ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.table_column_1_row_0) == null -> R.id.table_column_1_row_0
            ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.table_column_1_row_1) == null -> R.id.table_column_1_row_1
            ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.table_column_1_row_2) == null -> R.id.table_column_1_row_2
            ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.table_column_1_row_3) == null -> R.id.table_column_1_row_3
            ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.table_column_2_row_0) == null -> R.id.table_column_2_row_0
            ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.table_column_2_row_1) == null -> R.id.table_column_2_row_1
            ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.table_column_2_row_2) == null -> R.id.table_column_2_row_2
            ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.table_column_2_row_3) == null -> R.id.table_column_2_row_3
            ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.text_text_view) == null -> R.id.text_text_view
            ViewBindings.findChildViewById<Guideline>(view, R.id.vertical_center) == null -> R.id.vertical_center
            else -> return SingleLayoutBinding(view as ConstraintLayout)
        }
        // Reached only when some branch matched, because the else branch returns directly from the
        // function; the root cast there fails with ClassCastException if the layout root is not a
        // ConstraintLayout.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun createBindingViewHolder(binding: ViewBinding): FlexibleBindingViewHolder<*, *> {
        // Relies on receiving the binding made by inflateBinding; other binding types fail the
        // cast.
        return EmptyItemViewHolder(binding as SingleLayoutBinding)
    }
}
