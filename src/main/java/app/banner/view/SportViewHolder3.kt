/*
 * Binds a sport tile that dims its icon and deselects its label unless the item is highlighted,
 * and reports a tap on the frame with the sport of the last bound item.
 */
package app.banner.view

import adapter.FlexibleBindingViewHolder
import adapter.className
import callbacks2.EventListener
import com.welteza.app.model.findSportUIModel
import app.settings.items.SportItem
import app.stake.view.SportItemBinder
import databinding.ItemSportBinding
import app.util.setAlphaIfChanged
import app.util.setOnClickAction
import app.util.setSelectedIfChanged

class SportViewHolder3(binding: ItemSportBinding) :
  FlexibleBindingViewHolder<SportItem, ItemSportBinding>(binding) {

  private var sportListener: EventListener? = null
  private val sportBinderLazy = lazy {
    SportItemBinder(
      nameView = binding.labelText,
      iconView = binding.iconImage,
      multiline = true,
    )
  }
  private var boundItem: SportItem? = null

  init {
    setOnClickAction(binding.contentFrame) {
      // The item is read at click time, so taps before the first bind are ignored.
      boundItem?.let { sportListener?.onEvent(it.sport) }
    }
  }

  override fun bind(item: SportItem, listener: Any?, payloads: HashMap<Any?, Any?>) {
    val item = (payloads[item.className()] as? SportItem) ?: item

    boundItem = item
    this.sportListener = listener as? EventListener
    val sportUIModel = findSportUIModel(item.sport.id)

    sportBinderLazy.value.bind(item.sport, sportUIModel)

    val isChecked = item.isHighlighted
    // A highlighted item gets full opacity and a selected label; any other item is drawn at half
    // opacity.
    binding.iconImage.setAlphaIfChanged(if (isChecked) 1f else 0.5f)
    binding.labelText.setSelectedIfChanged(isChecked)
  }
}
