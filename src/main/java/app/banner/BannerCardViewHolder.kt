/*
 * Shows a single rectangular banner as a fixed-size card with no title view, leaving all binding
 * to BannerItemViewHolder.
 */
package app.banner

import adapter.className
import app.contract.ScreenSizer
import app.items.main.MainBannerRectangleSingleItem
import app.ui.binding.CardPairImageBinding
import app.util.setLayoutSize
import org.koin.core.component.inject

class BannerCardViewHolder(
    binding: CardPairImageBinding
) : BannerItemViewHolder<MainBannerRectangleSingleItem, CardPairImageBinding>(
    binding,
    binding.imageView,
    binding.secondCard,
    null
) {

    init {
        // The card and the image are sized once, when the holder is created, to the maximum size
        // from the ScreenSizer resolved through Koin.
        val size = inject<ScreenSizer>().value.maximumSize
        binding.secondCard.setLayoutSize(size.width, size.height)
        binding.imageView.setLayoutSize(size.width, size.height)
    }

    override fun bind(item: MainBannerRectangleSingleItem, callback: Any?, payloads: HashMap<Any?, Any?>) {
        // take the updated item from the payloads, if present
        val newItem = payloads[className(item)] as? MainBannerRectangleSingleItem

        bindItem(newItem ?: item, callback)
    }
}
