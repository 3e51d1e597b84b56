/*
 * Describes a sport row that exposes its sport through HasSport, inflates ItemSportBinding and is
 * bound by SportViewHolder3. The highlight flag takes part in identity but not in content.
 */
package app.settings.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.ViewBindingItem
import app.banner.view.SportViewHolder3
import databinding.ItemSportBinding
import model.Sport

class SportItem(override val sport: Sport, val isHighlighted: Boolean) : ViewBindingItem<ViewBinding>(),
    HasSport {

    /**
     * Toggling only isHighlighted makes this return false. For two rows for sport id 5, one
     * highlighted and one not, isContentSame still returns true, because it compares ids alone.
     */
    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        return if (otherItem is SportItem) {
            otherItem.sport == sport && otherItem.isHighlighted == isHighlighted
        } else {
            false
        }
    }

    override fun isContentSame(otherItem: FlexibleItem): Boolean {
        return if (otherItem is SportItem) {
            otherItem.sport.id == sport.id
        } else {
            false
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        return ItemSportBinding.inflate(inflater, parent, false)
    }

    override fun createBindingViewHolder(binding: ViewBinding): FlexibleBindingViewHolder<*, *> {
        // The cast relies on inflateBinding returning ItemSportBinding, so both overrides must be
        // kept in step.
        return SportViewHolder3(binding as ItemSportBinding)
    }
}
