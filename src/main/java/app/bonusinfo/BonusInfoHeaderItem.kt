/*
 * Describes one header row of a flexible list and builds its view binding from a layout.
 * inflateBinding inflates the layout and checks each required child view in turn.
 * createBindingViewHolder then expects the SummaryRowBinding that inflateBinding made and wraps it
 * in a TextItemViewHolder. Item identity rests on data class equality of all four properties.
 */
package app.bonusinfo

import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.ViewBindingItem
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import bonusinfo.TextItemViewHolder
import app.ui.binding.SummaryRowBinding
import com.welteza.app.bet.R
import com.welteza.app.model.navCmd.NavCmd

data class BonusInfoHeaderItem(
        val amount: String,
        val rulesNavCmd : NavCmd,
        val leftTimeText : String?,
        val imageResId : Int
) : ViewBindingItem<ViewBinding>() {

    /**
     * Two header items count as the same only when every property matches; for example, a new
     * amount string alone makes a different item.
     */
    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        return otherItem is BonusInfoHeaderItem && otherItem == this
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        // Inflated without attaching to parent, so the returned binding holds a detached root
        // view.
        val view = inflater.inflate(R.layout.item_bonus_info_header, parent, false)
        // Tracks the view being looked up so a missing one can be reported
        var id = R.id.amount_text_view
        val amountTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
        if (amountTextView != null) {
            id = R.id.bonus_info_image
            val bonusInfoImage = ViewBindings.findChildViewById<AppCompatImageView>(view, id)
            if (bonusInfoImage != null) {
                id = R.id.left_time_label_text_view
                val leftTimeLabelTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                if (leftTimeLabelTextView != null) {
                    id = R.id.left_time_value_text_view
                    val leftTimeValueTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                    if (leftTimeValueTextView != null) {
                        id = R.id.list_title_text_view
                        // This view must exist, but it is not passed into the binding.
                        if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) != null) {
                            id = R.id.rules_button_image_view
                            val rulesButtonImageView = ViewBindings.findChildViewById<AppCompatImageView>(view, id)
                            if (rulesButtonImageView != null) {
                                id = R.id.subtitle_text_view
                                val subtitleTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                                if (subtitleTextView != null) {
                                    // Reached only when all seven lookups succeed; the root is
                                    // cast to ConstraintLayout, so a layout with another root type
                                    // fails here with ClassCastException.
                                    return SummaryRowBinding(
                                        view as ConstraintLayout,
                                        amountTextView,
                                        bonusInfoImage,
                                        leftTimeLabelTextView,
                                        leftTimeValueTextView,
                                        rulesButtonImageView,
                                        subtitleTextView
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // Each failed check falls through to here with id still holding the lookup that failed, so
        // only the first absent view is named.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun createBindingViewHolder(binding: ViewBinding): FlexibleBindingViewHolder<*, *> {
        // The cast holds only for bindings made by inflateBinding above; any other binding type
        // throws ClassCastException.
        return TextItemViewHolder(binding as SummaryRowBinding)
    }
}
