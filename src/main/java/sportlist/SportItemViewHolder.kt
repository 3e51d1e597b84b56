/*
 * Row holder for a sport that shows its name, match count and icon, and switches between a
 * collapsed clickable state and an expanded loading state. bind prefers an updated item from
 * payloads, stores the sport and listener for the click handler created in init, and rotates the
 * indicator icon either instantly or with an animation.
 */
package sportlist

import adapter.FlexibleBindingViewHolder
import adapter.className
import app.ui.binding.ProgressItemBinding3
import app.util.animateRotationQuick
import app.util.loadResourceImage
import app.util.rotationFor
import app.util.setClickableIfChanged
import app.util.setColorFilterIfChanged
import app.util.setOnClickAction
import app.util.setRotationIfChanged
import app.util.setTextIfChanged
import app.util.setVisibleOrGone
import callbacks2.EventListener
import com.welteza.app.model.findSportUIModel
import lineitems.holders.SportItem
import model.Sport

class SportItemViewHolder(
    binding: ProgressItemBinding3
) : FlexibleBindingViewHolder<SportItem, ProgressItemBinding3>(binding) {

    private var sportItem: Sport? = null

    private var clickListener: EventListener? = null

    init {
        binding.contentLayout.setOnClickAction {
            // Clicks before the first bind are ignored because sportItem is still null.
            val tempSportItem = sportItem ?: return@setOnClickAction
            clickListener?.onEvent(tempSportItem)
        }
    }

    override fun bind(item: SportItem, payload: Any?, payloads: HashMap<Any?, Any?>) {
        val updatedItem = payloads[className(item)] as? SportItem

        val modelItem = updatedItem ?: item

        sportItem = modelItem.sport
        clickListener = payload as? EventListener

        // Expanded means loading: the progress bar replaces the icon and match count, and the row
        // stops being clickable. Collapsed reverses all four.
        val isExpanded = modelItem.expanded
        val isCollapsed = !isExpanded

        binding.contentLayout.setClickableIfChanged(isCollapsed)
        binding.progressBar.setVisibleOrGone(isExpanded)
        binding.icon.setVisibleOrGone(isCollapsed)

        val sport = modelItem.sport

        binding.actionText.setTextIfChanged(sport.name)
        // A null matchCount becomes an empty string, though the view stays visible while
        // collapsed.
        binding.title.setTextIfChanged(sport.matchCount?.toString().orEmpty())
        binding.title.setVisibleOrGone(isCollapsed)

        val rotation = rotationFor(modelItem.effect)
        // The rotation is animated only when the payload flag is exactly true; a missing or
        // non-Boolean entry sets the rotation directly.
        val doAnimate = payloads["LineSportItem_effect"] as? Boolean
        if (doAnimate == true) {
            binding.icon.animateRotationQuick(rotation)
        } else {
            binding.icon.setRotationIfChanged(rotation)
        }

        // Icon and tint come from the UI model found by sport id.
        val sportUIModel = findSportUIModel(sport.id)
        binding.actionIcon.loadResourceImage(sportUIModel.iconResId)
        binding.actionIcon.setColorFilterIfChanged(sportUIModel.sportColor.base.colorFilter)
    }
}
