/*
 * Binds a rectangle banner item into a card that shows only an image, because no title view is
 * passed to BannerItemViewHolder. Both views take the injected ScreenSizer's currentSize once, in
 * init, and every bind reuses that size.
 */
package app.banner

import adapter.FlexibleItem
import adapter.className
import app.contract.ScreenSizer
import app.items.main.MainBannerRectangleItem
import app.ui.binding.CardPairBinding
import app.util.setLayoutSize
import java.util.HashMap
import org.koin.core.component.inject

class CardBannerHolder(
    binding: CardPairBinding
) : BannerItemViewHolder<MainBannerRectangleItem, CardPairBinding>(
    binding = binding,
    imageView = binding.imageView,
    cardView = binding.secondCard,
    titleView = null
) {

    init {
        val screenSizer: ScreenSizer by inject()
        val size = screenSizer.currentSize
        setLayoutSize(binding.secondCard, size.width, size.height)
        setLayoutSize(binding.imageView, size.width, size.height)
    }

    override fun bind(
        item: FlexibleItem,
        payload: Any?,
        payloads: HashMap<Any?, Any?>
    ) {
        val cleanItem = item as MainBannerRectangleItem
        // Uses the changed item stored under the class-name key when there is one, otherwise the
        // item as given.
        val changedItem = payloads[className(cleanItem)] as? MainBannerRectangleItem
        bindItem(changedItem ?: cleanItem, payload)
    }
}
