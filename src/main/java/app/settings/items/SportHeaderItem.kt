/*
 * Describes a sport header row that inflates CardHeaderBinding and is bound by SportViewHolder2.
 * isSameItem requires an equal sport and uiSpace, while isContentSame checks only the sport id.
 */
package app.settings.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.ViewBindingItem
import app.banner.view.SportViewHolder2
import app.ui.binding.CardHeaderBinding
import com.welteza.app.model.UISpace
import model.Sport

class SportHeaderItem(
    val sport: Sport,
    val uiSpace: UISpace
) : ViewBindingItem<ViewBinding>() {

    /**
     * A header for the same sport in a different uiSpace returns false here, although
     * isContentSame returns true for it.
     */
    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        return if (otherItem is SportHeaderItem) {
            otherItem.sport == sport &&
                    otherItem.uiSpace == uiSpace
        } else {
            false
        }
    }

    override fun isContentSame(otherItem: FlexibleItem): Boolean {
        return if (otherItem is SportHeaderItem) {
            otherItem.sport.id == sport.id
        } else {
            false
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        return CardHeaderBinding.inflate(inflater, parent, false)
    }

    override fun createBindingViewHolder(binding: ViewBinding): FlexibleBindingViewHolder<*, *> {
        // The cast is valid because inflateBinding returns CardHeaderBinding; changing one side
        // alone would throw here.
        return SportViewHolder2(binding as CardHeaderBinding)
    }
}
