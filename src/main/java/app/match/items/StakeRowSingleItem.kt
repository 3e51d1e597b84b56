/*
 * Row for a single stake. It wraps stakeModel in a one-element list, so StakeRowItem's accepts and
 * getChangePayload work on it unchanged, and it compares instances through stakeModel directly.
 * inflateBinding inflates item_stake_row_single into a ContentCardBinding of five looked-up views,
 * which createBindingViewHolder hands to SingleStakeRowViewHolder.
 */
package app.match.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapters.SingleStakeRowViewHolder
import com.welteza.app.bet.R
import com.welteza.app.model.StakeModel
import app.ui.binding.ContentCardBinding

class StakeRowSingleItem(
    marketId: String,
    index: Int,
    isHighlighted: Boolean,
    val stakeModel : StakeModel,
) : StakeRowItem<ContentCardBinding>(
    stakes = listOf(stakeModel),
    marketId=marketId,
    index=index,
    isHighlighted=isHighlighted,
) {

    /**
     * Compares stakeModel instead of the inherited stakes list; stakes is built from stakeModel
     * alone, so the two agree. Only another StakeRowSingleItem can match.
     */
    override fun isContentSame(otherItem: FlexibleItem): Boolean {
        return if (otherItem is StakeRowSingleItem) {
            otherItem.stakeModel == stakeModel &&
                    otherItem.marketId == marketId &&
                    otherItem.index == index &&
                    otherItem.isHighlighted == isHighlighted
        } else false
    }

    /**
     * Only the apid is compared, so other stake changes leave it the same item.
     */
    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        return if (otherItem is StakeRowSingleItem) {
            otherItem.stakeModel.stake.apid == stakeModel.stake.apid
        } else false
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ContentCardBinding {
        val binding = inflater.inflate(R.layout.item_stake_row_single, parent, false)
        // This cast runs before any lookup. A root that is not a ConstraintLayout fails with
        // ClassCastException before any missing-view check.
        val rootView = binding as ConstraintLayout
        // id view, которая ищется сейчас; если её нет, попадает в текст исключения
        var missingId = R.id.stake_0_name_text_view
        // Each lookup leaves the block via return@run when its view is absent, so the throw below
        // runs only after a failed lookup.
        run {
            val mainNameTextView = binding.findViewById<AppCompatTextView>(missingId) ?: return@run
            missingId = R.id.stake_0_progress_bar
            val primaryProgressBar = binding.findViewById<ProgressBar>(missingId) ?: return@run
            missingId = R.id.stake_0_value_background_view
            val mainValueBackgroundView = binding.findViewById<View>(missingId) ?: return@run
            missingId = R.id.stake_0_value_text_view
            val mainValueTextView = binding.findViewById<AppCompatTextView>(missingId) ?: return@run
            missingId = R.id.top_background_view
            val topBackgroundView = binding.findViewById<View>(missingId) ?: return@run
            // rootView is passed twice, so the first two constructor parameters hold the same
            // ConstraintLayout.
            return ContentCardBinding(
                rootView,
                rootView,
                mainNameTextView,
                primaryProgressBar,
                mainValueBackgroundView,
                mainValueTextView,
                topBackgroundView,
            )
        }
        // The message names the failed id by its full resource name, obtained through
        // getResourceName.
        val resourceName = binding.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun createBindingViewHolder(binding: ContentCardBinding): FlexibleBindingViewHolder<*, *> {
        return SingleStakeRowViewHolder(binding)
    }
}
