/*
 * Binds a square banner item into a card with an image and a title, handing the actual binding to
 * BannerItemViewHolder.bindItem. The card and the image are sized once, in init, from the injected
 * ScreenSizer's minimumSize, so every later bind keeps that size.
 */
package app.banner

import adapter.FlexibleItem
import adapter.className
import app.contract.ScreenSizer
import app.items.main.MainBannerSquareItem
import app.ui.binding.CardImageTextBinding2
import app.util.setLayoutSize
import java.util.HashMap
import org.koin.core.component.inject

class AltBannerHolder(
    binding: CardImageTextBinding2
) : BannerItemViewHolder<MainBannerSquareItem, CardImageTextBinding2>(
    binding = binding,
    imageView = binding.iconImage,
    cardView = binding.card,
    titleView = binding.titleText
) {

    init {
        val screenSizer: ScreenSizer by inject()
        val size = screenSizer.minimumSize
        setLayoutSize(binding.card, size.width, size.height)
        setLayoutSize(binding.iconImage, size.width, size.height)
    }

    override fun bind(
        item: FlexibleItem,
        payload: Any?,
        payloads: HashMap<Any?, Any?>
    ) {
        val cleanItem = item as MainBannerSquareItem
        // A newer item of the same class may sit in the payload map under its class name; when
        // present it is bound instead of the adapter's item.
        val changedItem = payloads[className(cleanItem)] as? MainBannerSquareItem
        bindItem(changedItem ?: cleanItem, payload)
    }
}
