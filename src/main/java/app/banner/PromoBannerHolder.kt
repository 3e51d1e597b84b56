/*
 * Binds a small square banner into a card with an image and a label, handing the binding to
 * BannerItemViewHolder.bindItem. The card and the image take the injected ScreenSizer's
 * preferredSize once, in init, so every later bind keeps that size.
 */
package app.banner

import adapter.FlexibleItem
import adapter.className
import app.contract.ScreenSizer
import app.items.main.MainBannerSmallSquareItem
import app.ui.binding.CardImageTextBinding
import app.util.setLayoutSize
import java.util.HashMap
import org.koin.core.component.inject

class PromoBannerHolder(
    binding: CardImageTextBinding,
) : BannerItemViewHolder<MainBannerSmallSquareItem, CardImageTextBinding>(
    binding = binding,
    imageView = binding.iconImage,
    cardView = binding.cardView,
    titleView = binding.labelText,
) {

    init {
        val screenSizer: ScreenSizer by inject()
        val size = screenSizer.preferredSize
        setLayoutSize(binding.cardView, size.width, size.height)
        setLayoutSize(binding.iconImage, size.width, size.height)
    }

    override fun bind(
        item: FlexibleItem,
        payload: Any?,
        payloads: HashMap<Any?, Any?>
    ) {
        val cleanItem = item as MainBannerSmallSquareItem
        // A changed item of the same class, stored under its class name in the payload map,
        // replaces the adapter's item when present.
        val changedItem = payloads[className(cleanItem)] as? MainBannerSmallSquareItem
        bindItem(changedItem ?: cleanItem, payload)
    }
}
