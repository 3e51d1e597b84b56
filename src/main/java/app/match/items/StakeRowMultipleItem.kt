/*
 * Stake row with six fixed slots, numbered 0 to 5, each made of a name text, a progress bar, a
 * value background and a value text, plus a top background view. It inherits accepts and
 * getChangePayload from StakeRowItem and defines its own equality checks. inflateBinding inflates
 * item_stake_row_multiple, checks every required view in a fixed order and builds a
 * ProgressRowsBinding. createBindingViewHolder passes that binding to StakeRowViewHolder.
 */
package app.match.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapters.StakeRowViewHolder
import com.welteza.app.bet.R
import com.welteza.app.model.StakeModel
import app.ui.binding.ProgressRowsBinding

/**
 * The ArrayList is passed up as the stakes list. The binding always carries six slots whatever the
 * list size; filling them is left to StakeRowViewHolder.
 */
class StakeRowMultipleItem(
    stakes: ArrayList<StakeModel>,
    marketId: String,
    index: Int,
    isHighlighted: Boolean,
) : StakeRowItem<ProgressRowsBinding>(stakes, marketId, index, isHighlighted) {

    /**
     * stakes is compared with List equals, which is element-wise and order-sensitive, so the same
     * stakes in another order count as changed content. A StakeRowSingleItem never matches, even
     * when its fields are equal.
     */
    override fun isContentSame(otherItem: FlexibleItem): Boolean {
        return if (otherItem is StakeRowMultipleItem) {
            otherItem.stakes == stakes &&
                    otherItem.marketId == marketId &&
                    otherItem.index == index &&
                    otherItem.isHighlighted == isHighlighted
        } else false
    }

    /**
     * Only index and marketId are compared. A change in stakes or isHighlighted alone leaves it
     * the same item.
     */
    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        return if (otherItem is StakeRowMultipleItem) {
            otherItem.index == index && otherItem.marketId == marketId
        } else false
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ProgressRowsBinding {
        val binding = inflater.inflate(R.layout.item_stake_row_multiple, parent, false)
        // id view, которая ищется сейчас; если её нет, попадает в текст исключения
        var missingId = R.id.names_bottom_barrier
        // A missing view leaves the block via return@run, so the exception after the block is
        // reached only on a failed lookup.
        run {
            // The two barriers are only checked for presence. Their references are not kept and do
            // not go into the binding.
            if (binding.findViewById<Barrier>(missingId) == null) return@run
            missingId = R.id.names_top_barrier
            if (binding.findViewById<Barrier>(missingId) == null) return@run
            // The cast happens after the barrier checks, so a root of another type throws
            // ClassCastException rather than the missing-view exception.
            val rootView = binding as ConstraintLayout
            // Slots are searched from 0 to 5, each as name, progress bar, value background, then
            // value text. The first view missing in that order is the one reported.
            missingId = R.id.stake_0_name_text_view
            val firstNameTextView = binding.findViewById<AppCompatTextView>(missingId) ?: return@run
            missingId = R.id.stake_0_progress_bar
            val firstProgressBar = binding.findViewById<ProgressBar>(missingId) ?: return@run
            missingId = R.id.stake_0_value_background_view
            val firstValueBackgroundView = binding.findViewById<View>(missingId) ?: return@run
            missingId = R.id.stake_0_value_text_view
            val firstValueTextView = binding.findViewById<AppCompatTextView>(missingId) ?: return@run
            missingId = R.id.stake_1_name_text_view
            val secondNameTextView = binding.findViewById<AppCompatTextView>(missingId) ?: return@run
            missingId = R.id.stake_1_progress_bar
            val secondProgressBar = binding.findViewById<ProgressBar>(missingId) ?: return@run
            missingId = R.id.stake_1_value_background_view
            val secondValueBackgroundView = binding.findViewById<View>(missingId) ?: return@run
            missingId = R.id.stake_1_value_text_view
            val secondValueTextView = binding.findViewById<AppCompatTextView>(missingId) ?: return@run
            missingId = R.id.stake_2_name_text_view
            val thirdNameTextView = binding.findViewById<AppCompatTextView>(missingId) ?: return@run
            missingId = R.id.stake_2_progress_bar
            val thirdProgressBar = binding.findViewById<ProgressBar>(missingId) ?: return@run
            missingId = R.id.stake_2_value_background_view
            val thirdValueBackgroundView = binding.findViewById<View>(missingId) ?: return@run
            missingId = R.id.stake_2_value_text_view
            val thirdValueTextView = binding.findViewById<AppCompatTextView>(missingId) ?: return@run
            missingId = R.id.stake_3_name_text_view
            val fourthNameTextView = binding.findViewById<AppCompatTextView>(missingId) ?: return@run
            missingId = R.id.stake_3_progress_bar
            val fourthProgressBar = binding.findViewById<ProgressBar>(missingId) ?: return@run
            missingId = R.id.stake_3_value_background_view
            val fourthValueBackgroundView = binding.findViewById<View>(missingId) ?: return@run
            missingId = R.id.stake_3_value_text_view
            val fourthValueTextView = binding.findViewById<AppCompatTextView>(missingId) ?: return@run
            missingId = R.id.stake_4_name_text_view
            val fifthNameTextView = binding.findViewById<AppCompatTextView>(missingId) ?: return@run
            missingId = R.id.stake_4_progress_bar
            val fifthProgressBar = binding.findViewById<ProgressBar>(missingId) ?: return@run
            missingId = R.id.stake_4_value_background_view
            val fifthValueBackgroundView = binding.findViewById<View>(missingId) ?: return@run
            missingId = R.id.stake_4_value_text_view
            val fifthValueTextView = binding.findViewById<AppCompatTextView>(missingId) ?: return@run
            missingId = R.id.stake_5_name_text_view
            val sixthNameTextView = binding.findViewById<AppCompatTextView>(missingId) ?: return@run
            missingId = R.id.stake_5_progress_bar
            val sixthProgressBar = binding.findViewById<ProgressBar>(missingId) ?: return@run
            missingId = R.id.stake_5_value_background_view
            val sixthValueBackgroundView = binding.findViewById<View>(missingId) ?: return@run
            missingId = R.id.stake_5_value_text_view
            val sixthValueTextView = binding.findViewById<AppCompatTextView>(missingId) ?: return@run
            missingId = R.id.top_background_view
            // The top background is checked last, after all six slots, so it is reported only when
            // every slot view exists.
            val topBackgroundView = binding.findViewById<View>(missingId) ?: return@run
            // rootView fills the first two constructor parameters, so both refer to the same
            // ConstraintLayout.
            return ProgressRowsBinding(
                rootView,
                rootView,
                firstNameTextView,
                firstProgressBar,
                firstValueBackgroundView,
                firstValueTextView,
                secondNameTextView,
                secondProgressBar,
                secondValueBackgroundView,
                secondValueTextView,
                thirdNameTextView,
                thirdProgressBar,
                thirdValueBackgroundView,
                thirdValueTextView,
                fourthNameTextView,
                fourthProgressBar,
                fourthValueBackgroundView,
                fourthValueTextView,
                fifthNameTextView,
                fifthProgressBar,
                fifthValueBackgroundView,
                fifthValueTextView,
                sixthNameTextView,
                sixthProgressBar,
                sixthValueBackgroundView,
                sixthValueTextView,
                topBackgroundView,
            )
        }
        // getResourceName gives the full resource name of the failed id for the message.
        val resourceName = binding.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun createBindingViewHolder(binding: ProgressRowsBinding): FlexibleBindingViewHolder<*, *> {
        return StakeRowViewHolder(binding)
    }
}
