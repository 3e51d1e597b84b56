/*
 * Binds one banner card. bind stores the banner and the list's listener in fields, sets the card's
 * enabled state from LinkNavigator.handleBannerClick for that banner, and then draws the image
 * through BannerImageBinder. The click handler reads those fields when the card is tapped, so a
 * recycled holder acts on its latest bind.
 */
package app.banner.view

import adapter.FlexibleBindingViewHolder
import app.contract.BitmapDrawableProvider
import app.settings.items.SingleBannerItem
import app.stake.view.BannerImageBinder
import app.stake.view.LinkNavigator
import app.util.itemContext
import app.util.setEnabledIfChanged
import app.util.setOnClickAction
import binding.ItemBannerRectangleSingleBinding
import callbacks2.BannerListener
import com.welteza.app.model.Banner
import koin.KoinComponent
import org.koin.core.component.inject

/**
 * Holder of a [SingleBannerItem]: the banner's image in its card, as BannerItemViewHolder binds
 * the main screen's banners; a tap hands the banner to the list's [BannerListener].
 */
class SingleBannerViewHolder(binding: ItemBannerRectangleSingleBinding) :
    FlexibleBindingViewHolder<SingleBannerItem, ItemBannerRectangleSingleBinding>(binding), KoinComponent {

    private val imageBinder = BannerImageBinder(binding.bannerImageView)
    /**
     * Koin's inject is lazy, so the provider is first resolved in bind, when value is read.
     */
    private val bitmapDrawableProvider = inject<BitmapDrawableProvider>()
    private var banner: Banner? = null
    private var listener: BannerListener? = null

    /**
     * Before the first bind, or when the bindingContext is not a BannerListener, a tap does
     * nothing.
     */
    init {
        binding.cardView.setOnClickAction {
            banner?.let { listener?.showBanner(it) }
        }
    }

    override fun bind(item: SingleBannerItem, bindingContext: Any?, payloadMap: HashMap<Any?, Any?>) {
        banner = item.banner
        listener = bindingContext as? BannerListener
        binding.cardView.setEnabledIfChanged(LinkNavigator.handleBannerClick(item.banner, itemContext))
        imageBinder.bindBanner(item.banner, bitmapDrawableProvider.value)
    }
}
