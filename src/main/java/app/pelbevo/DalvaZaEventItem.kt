/*
 * Wraps one DalvaZaLeader.Item as a list entry that inflates HistoryBonusItemBinding and is shown
 * through LeaderEventViewHolder. The two comparison methods let the list match and diff entries.
 */
package app.pelbevo

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.ViewBindingItem
import app.ui.binding.HistoryBonusItemBinding
import dalvaza.ui.LeaderEventViewHolder
import com.welteza.app.model.DalvaZaLeader

class DalvaZaEventItem(
    val item: DalvaZaLeader.Item,
) : ViewBindingItem<ViewBinding>() {
    /**
     * Matches only when the whole item is equal, not just its id.
     */
    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        return otherItem is DalvaZaEventItem
                && otherItem.item == item
    }

    override fun isContentSame(otherItem: FlexibleItem): Boolean {
        return otherItem is DalvaZaEventItem
                && otherItem.item.id == item.id
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        return HistoryBonusItemBinding.inflate(inflater, parent)
    }

    /**
     * The binding must come from inflateBinding above, because any other binding type makes this
     * cast throw ClassCastException.
     */
    override fun createBindingViewHolder(binding: ViewBinding): FlexibleBindingViewHolder<out FlexibleItem, out ViewBinding> {
        return LeaderEventViewHolder(binding as HistoryBonusItemBinding)
    }
}
