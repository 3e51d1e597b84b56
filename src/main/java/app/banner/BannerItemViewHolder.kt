/*
 * Base for banner rows. bindItem stores the banner and a BannerListener taken from the callback,
 * enables the card according to LinkNavigator's handling of the banner, sets the optional title
 * and hands the image to a BannerImageBinder. The card's click handler is set once in init and
 * reads the fields from the latest bindItem, so a tap shows nothing before the first bind or when
 * the callback isn't a BannerListener.
 */
package app.banner

import app.util.itemContext
import adapter.FlexibleBindingViewHolder
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBinding
import app.contract.BitmapDrawableProvider
import app.items.main.BannerItem
import app.stake.view.BannerImageBinder
import app.stake.view.LinkNavigator
import app.util.getItemContext
import app.util.setEnabledIfChanged
import app.util.setOnClickAction
import app.util.setTextIfChanged
import callbacks2.BannerListener
import com.welteza.app.model.Banner
import koin.KoinComponent
import org.koin.core.component.inject

abstract class BannerItemViewHolder<Item : BannerItem<*>, VB : ViewBinding>(
    binding: VB,
    imageView: AppCompatImageView,
    private val cardView: CardView,
    protected val titleView: AppCompatTextView?,
) : FlexibleBindingViewHolder<Item, VB>(binding),
    KoinComponent
{
    private val imageBinder = BannerImageBinder(imageView)

    private var banner: Banner? = null
    private var listener: BannerListener? = null

    // Resolved from Koin lazily, on the first bindItem.
    private val serviceLazy = inject<BitmapDrawableProvider>()

    init {
        cardView.setOnClickAction {
            val b = this.banner
            if (b != null) listener?.showBanner(b)
        }
    }

    fun bindItem(item: Item, callback: Any?) {
        this.banner = item.banner
        this.listener = callback as? BannerListener
        val navigator = LinkNavigator.handleBannerClick(item.banner, itemContext)
        cardView.setEnabledIfChanged(navigator)

        val title = item.banner.title
        // titleView may be null, and BannerCardViewHolder passes null here.
        titleView.setTextIfChanged(title)

        val banner: Banner = item.banner
        val bitmapDrawableProvider = serviceLazy.value
        imageBinder.bindBanner(banner, bitmapDrawableProvider)
    }
}
