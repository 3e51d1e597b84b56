/*
 * Builds the last stake cell of a row, whose stakeModel is always present. It inflates
 * item_stake_column_last into a ConstraintProgressBinding handed to the holder imported as
 * StakeColumnLastViewHolder, which is adapters.StakeViewHolder under an alias. accepts matches a
 * cell by match id and stake apid, and getChangePayload carries the direction in which the stake
 * changed.
 */
package app.match.items

import adapter.FlexibleItem
import adapter.ViewBindingItem
import adapters.StakeViewHolder as StakeColumnLastViewHolder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ui.binding.ConstraintProgressBinding
import app.support.chat.LongStringMatcher
import com.welteza.app.bet.R
import com.welteza.app.model.StakeModel
import com.welteza.app.model.calculateChangeDirection

class StakeColumnLastItem(val stakeModel: StakeModel) : ViewBindingItem<ConstraintProgressBinding>(), LongStringMatcher {

    /**
     * Since stakeModel is non-null, both ids are always compared and no null case arises.
     */
    override fun accepts(matchId: Long, apid: String): Boolean = stakeModel.match.id == matchId && stakeModel.stake.apid == apid

    override fun getChangePayload(otherItem: FlexibleItem): Map<Any, Any>? {
        // Another item type yields null; a matching type always yields a map, possibly empty.
        if (otherItem !is StakeColumnLastItem) return null

        return HashMap<Any, Any>().apply {
            // The direction is computed from this item's stake and then the other's; only a
            // non-null result is stored, under a key unique to this class.
            val changeDirection = calculateChangeDirection(stakeModel.stake, otherItem.stakeModel.stake)
            if (changeDirection != null) {
                put("StakeColumnLastItem_change_direction", changeDirection)
            }
        }
    }

    /**
     * Content is full stakeModel equality, while identity below is judged by apid alone.
     */
    override fun isContentSame(otherItem: FlexibleItem): Boolean {
        if (otherItem !is StakeColumnLastItem) return false
        return otherItem.stakeModel == stakeModel
    }

    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        if (otherItem !is StakeColumnLastItem) return false
        return otherItem.stakeModel.stake.apid == stakeModel.stake.apid
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ConstraintProgressBinding {
        val view = inflater.inflate(R.layout.item_stake_column_last, parent, false)
        // id follows each lookup, so the NullPointerException names the first missing child; if
        // only value_text_view is absent, the message names it.
        var id = R.id.name_text_view
        val nameTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.name_text_view)
        if (nameTextView != null) {
            id = R.id.progress_bar
            val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress_bar)
            if (progressBar != null) {
                // The root must be a ConstraintLayout, or this cast throws ClassCastException once
                // the first two children are found.
                val layout = view as ConstraintLayout
                id = R.id.value_background_view
                val valueBackgroundView = ViewBindings.findChildViewById<View>(view, R.id.value_background_view)
                if (valueBackgroundView != null) {
                    id = R.id.value_text_view
                    val valueTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.value_text_view)
                    if (valueTextView != null) {
                        return ConstraintProgressBinding(layout, nameTextView, progressBar, valueBackgroundView, valueTextView)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun createBindingViewHolder(binding: ConstraintProgressBinding): StakeColumnLastViewHolder = StakeColumnLastViewHolder(binding)
}
