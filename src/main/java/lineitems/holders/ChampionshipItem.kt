/*
 * Adapter item for one championship row in a sport list, which inflates ItemLineChampBinding and
 * hands it to ChampionshipViewHolder. The two diff checks are split: isSameItem needs sport,
 * highlight flag and championship to all be equal, while isContentSame compares only the
 * championship ids.
 */
package lineitems.holders

import adapter.FlexibleBindingViewHolder
import adapter.ViewBindingItem
import adapter.FlexibleItem
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import databinding.ItemLineChampBinding
import model.Championship
import model.Sport
import sportlist.ChampionshipViewHolder

class ChampionshipItem(
    val sport: Sport,
    val highlighted: Boolean,
    val championship: Championship,
) : ViewBindingItem<ViewBinding>() {

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        return ItemLineChampBinding.inflate(inflater, parent, false)
    }

    override fun createBindingViewHolder(binding: ViewBinding): FlexibleBindingViewHolder<*, *> {
        // The cast holds because inflateBinding here always returns an ItemLineChampBinding; a
        // binding of any other type would throw ClassCastException.
        return ChampionshipViewHolder(binding as ItemLineChampBinding)
    }

    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        return when {
            otherItem !is ChampionshipItem -> false

            otherItem.sport != sport -> false
            otherItem.highlighted != highlighted -> false
            otherItem.championship != championship -> false

            else -> true
        }
    }

    override fun isContentSame(otherItem: FlexibleItem): Boolean {
        return when {
            otherItem !is ChampionshipItem -> false

            otherItem.championship.id != championship.id -> false

            else -> true
        }
    }

}
