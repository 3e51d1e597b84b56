/*
 * Describes a championship header row within a sport list. It inflates ItemChampHeaderBinding and
 * hands it to SportViewHolder. The diff checks compare rows in two ways: isSameItem needs all four
 * fields to be equal, and isContentSame looks only at the championship id.
 */
package app.settings.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.ViewBindingItem
import app.banner.view.SportViewHolder
import databinding.ItemChampHeaderBinding
import com.welteza.app.model.UISpace
import model.Championship
import model.Sport

class ChampHeaderItem(
    val sport: Sport,
    val uiSpace: UISpace,
    val isChampExpanded: Boolean,
    val championship: Championship,
) : ViewBindingItem<ViewBinding>() {

    /**
     * Any difference in sport, uiSpace, expansion flag or championship returns false. For example,
     * flipping isChampExpanded from false to true on an otherwise equal row fails this check.
     */
    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        return if (otherItem is ChampHeaderItem) {
            otherItem.sport == sport &&
                    otherItem.uiSpace == uiSpace &&
                    otherItem.isChampExpanded == isChampExpanded &&
                    otherItem.championship == championship
        } else {
            false
        }
    }

    /**
     * Only the championship ids are compared, so the same championship shown collapsed and
     * expanded reports equal content.
     */
    override fun isContentSame(otherItem: FlexibleItem): Boolean {
        return if (otherItem is ChampHeaderItem) {
            otherItem.championship.id == championship.id
        } else {
            false
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        return ItemChampHeaderBinding.inflate(inflater, parent, false)
    }

    override fun createBindingViewHolder(binding: ViewBinding): FlexibleBindingViewHolder<*, *> {
        // The cast holds only because inflateBinding returns ItemChampHeaderBinding, so the two
        // overrides must change together.
        return SportViewHolder(binding as ItemChampHeaderBinding)
    }
}
