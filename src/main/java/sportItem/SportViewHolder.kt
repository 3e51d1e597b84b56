/*
 * Binds one sport row of a list: the title, a start icon shown only when the item is selected, and
 * an end icon whose image and color come from the sport's UI model. The click handler is set once
 * in init and reads clickedItem and clickListener at click time; every bind overwrites both
 * fields, so a click reports the most recently bound sport.
 */
package sportItem

import adapter.FlexibleBindingViewHolder
import adapter.className
import app.matches.events.MatchItemActionListener
import model.Sport
import com.welteza.app.model.findSportUIModel
import app.eldetia.EldeTiaItem
import app.ui.binding.InfoCardBinding
import app.util.setColorFilterIfChanged
import app.util.setOnClickAction
import app.util.setTextIfChanged
import app.util.setVisibleOrGone

class SportViewHolder(
    binding: InfoCardBinding
) : FlexibleBindingViewHolder<EldeTiaItem, InfoCardBinding>(binding) {
    private var clickedItem: Sport? = null
    private var clickListener: MatchItemActionListener? = null

    init {
        binding.infoContainer.setOnClickAction {
            clickedItem?.let { sport ->
                clickListener?.onSportSelected(sport)
            }
        }
    }

    override fun bind(item: EldeTiaItem, payload: Any?, payloads: HashMap<Any?, Any?>) {
        // A EldeTiaItem stored in payloads under the item's class name takes precedence over
        // item.
        val actualItem = (payloads[item.className] as? EldeTiaItem) ?: item

        val sport = actualItem.sport

        clickedItem = sport
        // A payload that is not a MatchItemActionListener sets the listener to null, so clicks
        // then do nothing.
        clickListener = payload as? MatchItemActionListener

        binding.titleText.setTextIfChanged(sport.name)

        binding.iconStart.setVisibleOrGone(actualItem.selected)

        val model = sport.id.findSportUIModel()

        binding.iconEnd.apply {
            setColorFilterIfChanged(model.sportColor.base.colorFilter)
            setImageResource(model.iconResId)
        }
    }

}
