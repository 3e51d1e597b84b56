/*
 * Renders one sport of the configure-sports list from item_configurable_sport. Its two icons, name
 * and sport image go into an ImagePairBinding2, which SportItemViewHolder then fills. In the
 * list's diffing, isSameItem matches rows by sport id and isContentSame decides whether a matched
 * row must be rebound.
 */
package app.sports.items

import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.ViewBindingItem
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.ImagePairBinding2
import app.ui.sport.SportItemViewHolder
import com.welteza.app.bet.R
import model.Sport

/**
 * A sport in the configure-sports list; pinned sports show the drag handle and a minus, the others
 * a plus.
 */
class ConfigurableSportItem(
    val sport: Sport,
    val isPinned: Boolean,
) : ViewBindingItem<ImagePairBinding2>() {

    override fun isSameItem(otherItem: FlexibleItem): Boolean =
        otherItem is ConfigurableSportItem && otherItem.sport.id == sport.id

    /**
     * Compares the whole sport and the pin flag, so pinning or unpinning the same sport rebinds
     * its row without treating it as a new item.
     */
    override fun isContentSame(otherItem: FlexibleItem): Boolean =
        otherItem is ConfigurableSportItem && otherItem.sport == sport && otherItem.isPinned == isPinned

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ImagePairBinding2 {
        // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
        val view = inflater.inflate(R.layout.item_configurable_sport, parent, false) as ConstraintLayout
        return ImagePairBinding2(
            view,
            view.findViewById(R.id.first_icon),
            view.findViewById(R.id.name_text_view),
            view.findViewById(R.id.second_icon),
            view.findViewById(R.id.sport_image_view),
        )
    }

    override fun createBindingViewHolder(binding: ImagePairBinding2): FlexibleBindingViewHolder<*, *> =
        SportItemViewHolder(binding)
}
