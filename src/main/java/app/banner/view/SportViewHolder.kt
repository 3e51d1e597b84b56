/*
 * Binds a championship header with the sport's tinted icon, a trimmed title and a top margin taken
 * from the item's UI space. It stores the item and the BetActionListener from the payload, and a
 * click on the content layout sends the sport and championship to that listener. The row is
 * clickable and shows its icon only while the championship is expanded and a listener is present.
 */
package app.banner.view

import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.className
import app.listeners3.BetActionListener
import com.welteza.app.model.findSportUIModel
import app.settings.items.ChampHeaderItem
import app.stake.view.SpaceDimens
import databinding.ItemChampHeaderBinding
import app.util.itemContext
import app.util.loadResourceImage
import app.util.setClickableIfChanged
import app.util.setColorFilterIfChanged
import app.util.setOnClickAction
import app.util.setTextIfChanged
import app.util.setTopMargin
import app.util.setVisibleOrGone

class SportViewHolder(binding: ItemChampHeaderBinding) :
    FlexibleBindingViewHolder<ChampHeaderItem, ItemChampHeaderBinding>(binding) {

    private val spaceProvider: SpaceDimens by lazy { SpaceDimens(itemContext) }

    var listener: BetActionListener? = null
    var item: ChampHeaderItem? = null

    init {
        binding.contentLayout.setOnClickAction {
            // The mutable properties are copied to locals so the null checks smart-cast and can't
            // change before the call.
            val listener = listener
            val item = item
            if (listener != null && item != null) {
                listener.onBetAction(item.sport, item.championship)
            }
        }
    }

    override fun bind(item: FlexibleItem, payload: Any?, payloads: HashMap<Any?, Any?>) {
        val newItem = (payloads[item.className] as? ChampHeaderItem) ?: (item as ChampHeaderItem)

        val newListener = payload as? BetActionListener
        this.listener = newListener
        this.item = newItem

        // Without a listener, the row is not clickable and the icon is gone, even when the
        // championship is expanded.
        val isControlsVisible = newItem.isChampExpanded && newListener != null

        binding.contentLayout.setClickableIfChanged(
            isControlsVisible
        )

        binding.iconImage.setVisibleOrGone(isControlsVisible)

        val sportUIModel = newItem.sport.id.findSportUIModel()
        val sportColor = sportUIModel.sportColor

        val colorFilter = sportColor.base.colorFilter

        binding.arrowImage.setColorFilterIfChanged(colorFilter)
        binding.arrowImage.loadResourceImage(sportUIModel.iconResId)

        // The name is trimmed and turned into a String, so surrounding whitespace never reaches
        // the title.
        val title = newItem.championship.name.trim().toString()
        binding.titleText.setTextIfChanged(title)
        // The item's UI space is converted to pixels for the title's top margin.
        binding.titleText.setTopMargin(spaceProvider.toPixels(newItem.uiSpace))
    }
}
