/*
 * Builds a stake cell positioned by columnIndex within columnCount, inflating item_stake_default
 * into a ConstraintProgressMessageBinding for SingleStakeViewHolder. accepts picks out the cell
 * for a given match id and apid, getChangePayload carries the direction of a stake change, and the
 * comparisons split identity (apid) from content (stakeModel and position). Four children must be
 * present for inflation to succeed.
 */
package app.match.items

import adapter.FlexibleItem
import adapter.ViewBindingItem
import adapters.SingleStakeViewHolder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ui.binding.ConstraintProgressMessageBinding
import app.support.chat.LongStringMatcher
import com.welteza.app.bet.R
import com.welteza.app.model.StakeModel
import com.welteza.app.model.calculateChangeDirection

/**
 * Stake cell placed by columnIndex within columnCount. A change in either makes its contents
 * differ even when stakeModel is equal.
 */
class StakeDefaultItem(
    val stakeModel: StakeModel,
    val columnIndex: Int,
    val columnCount: Int
) : ViewBindingItem<ConstraintProgressMessageBinding>(), LongStringMatcher {

    /**
     * Both the match id and the stake apid must equal the given values.
     */
    override fun accepts(matchId: Long, apid: String): Boolean = stakeModel.match.id == matchId && stakeModel.stake.apid == apid

    override fun getChangePayload(otherItem: FlexibleItem): Map<Any, Any>? {
        // Another item type gives null; a StakeDefaultItem gives a map that holds the direction
        // under StakeDefaultItem_change_direction only when calculateChangeDirection returns
        // non-null.
        if (otherItem !is StakeDefaultItem) return null
        return HashMap<Any, Any>().apply {
            // This item's stake is the first argument and the other item's the second.
            val changeDirection = calculateChangeDirection(stakeModel.stake, otherItem.stakeModel.stake)
            if (changeDirection != null) {
                put("StakeDefaultItem_change_direction", changeDirection)
            }
        }
    }

    override fun isContentSame(otherItem: FlexibleItem): Boolean {
        if (otherItem !is StakeDefaultItem) return false
        // Example: two cells with the same apid, equal stakeModel and columnCount but columnIndex
        // 0 and 1 pass isSameItem yet fail this check.
        return otherItem.stakeModel == stakeModel &&
                otherItem.columnIndex == columnIndex &&
                otherItem.columnCount == columnCount
    }

    /**
     * Identity is judged by apid alone, while other stake changes are passed on through the change
     * payload.
     */
    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        if (otherItem !is StakeDefaultItem) return false
        return otherItem.stakeModel.stake.apid == stakeModel.stake.apid
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ConstraintProgressMessageBinding {
        val view = inflater.inflate(R.layout.item_stake_default, parent, false)
        // id names the view being looked up; the first missing one ends the chain, and its
        // resource name goes into the exception message.
        var id = R.id.name_text_view
        val nameTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.name_text_view)
        if (nameTextView != null) {
            id = R.id.progress_bar
            val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress_bar)
            if (progressBar != null) {
                // The cast to ConstraintLayout runs only after name_text_view and progress_bar are
                // found.
                val layout = view as ConstraintLayout
                id = R.id.value_background_view
                val valueBackgroundView = ViewBindings.findChildViewById<View>(view, R.id.value_background_view)
                if (valueBackgroundView != null) {
                    id = R.id.value_text_view
                    val valueTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.value_text_view)
                    if (valueTextView != null) {
                        return ConstraintProgressMessageBinding(layout, nameTextView, progressBar, valueBackgroundView, valueTextView)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun createBindingViewHolder(binding: ConstraintProgressMessageBinding): SingleStakeViewHolder = SingleStakeViewHolder(binding)
}
