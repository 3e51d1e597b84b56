/*
 * Builds one cell of a stake grid whose stake may be missing, inflating item_stake_column into a
 * ProgressItemBinding4 for StakeColumnViewHolder. accepts lets a caller find the cell holding a
 * given match id and stake apid, and getChangePayload reports how the stake moved between two
 * versions of the cell. columnCount also serves the GridColumns interface. All four binding
 * children are required, and inflation stops at the first one that is missing.
 */
package app.match.items

import adapter.FlexibleItem
import adapter.ViewBindingItem
import adapters.StakeColumnViewHolder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ui.binding.ProgressItemBinding4
import app.support.chat.LongStringMatcher
import com.welteza.app.bet.R
import com.welteza.app.model.StakeModel
import com.welteza.app.model.calculateChangeDirection
import app.events3.GridColumns

/**
 * Grid cell for a stake that may be absent. Identity is startIndex, endIndex and the stake's apid;
 * content is the whole stakeModel plus columnCount and cellIndex.
 */
class StakeColumnItem(
    val stakeModel: StakeModel?,
    val startIndex: Int,
    override val columnCount: Int,
    val endIndex: Int,
    val cellIndex: Int
) : ViewBindingItem<ProgressItemBinding4>(), GridColumns, LongStringMatcher {

    /**
     * A cell without a stakeModel accepts nothing; otherwise both the match id and the apid must
     * match.
     */
    override fun accepts(matchId: Long, apid: String): Boolean = stakeModel?.let { it.match.id == matchId && it.stake.apid == apid } ?: false

    /**
     * Another item type yields null, while a StakeColumnItem always yields a map, which is empty
     * when calculateChangeDirection returns null.
     */
    override fun getChangePayload(otherItem: FlexibleItem): Map<Any, Any>? {
        if (otherItem !is StakeColumnItem) return null
        return HashMap<Any, Any>().apply {
            // This item's stake goes first and the other's second; a missing stakeModel on either
            // side is passed as a null stake.
            val changeDirection = calculateChangeDirection(stakeModel?.stake, otherItem.stakeModel?.stake)
            if (changeDirection != null) {
                put("StakeColumnItem_change_direction", changeDirection)
            }
        }
    }

    override fun isContentSame(otherItem: FlexibleItem): Boolean {
        if (otherItem !is StakeColumnItem) return false
        // startIndex and endIndex are not compared here; isSameItem checks them.
        return otherItem.stakeModel == stakeModel &&
                otherItem.columnCount == columnCount &&
                otherItem.cellIndex == cellIndex
    }

    /**
     * The apid comparison uses safe calls, so two cells with null stakeModel and equal index range
     * count as the same item.
     */
    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        if (otherItem !is StakeColumnItem) return false
        return otherItem.startIndex == startIndex &&
                otherItem.endIndex == endIndex &&
                otherItem.stakeModel?.stake?.apid == stakeModel?.stake?.apid
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ProgressItemBinding4 {
        val view = inflater.inflate(R.layout.item_stake_column, parent, false)
        // id tracks the lookup in progress, so the exception names the first missing view; for
        // example, if name_text_view and progress_bar are found but value_background_view is not,
        // the message names value_background_view.
        var id = R.id.name_text_view
        val nameTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.name_text_view)
        if (nameTextView != null) {
            id = R.id.progress_bar
            val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress_bar)
            if (progressBar != null) {
                // The cast to ConstraintLayout runs only after the first two children are found,
                // so a wrong root type surfaces as ClassCastException only at that point.
                val layout = view as ConstraintLayout
                id = R.id.value_background_view
                val valueBackgroundView = ViewBindings.findChildViewById<View>(view, R.id.value_background_view)
                if (valueBackgroundView != null) {
                    id = R.id.value_text_view
                    val valueTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.value_text_view)
                    if (valueTextView != null) {
                        return ProgressItemBinding4(layout, nameTextView, progressBar, valueBackgroundView, valueTextView)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun createBindingViewHolder(binding: ProgressItemBinding4): StakeColumnViewHolder = StakeColumnViewHolder(binding)
}
