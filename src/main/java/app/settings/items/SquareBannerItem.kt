/*
 * A square banner row carrying a Banner and four UISpace margins, end, top, start and bottom. It
 * inflates item_banner_square, requires the banner_image_view child and builds an
 * ItemBannerSquareBinding from that image and the CardView root. The binding is handed to a
 * RectangleBannerViewHolder.
 */
package app.settings.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBindings
import app.banner.view.RectangleBannerViewHolder
import binding.ItemBannerSquareBinding
import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.ViewBindingItem
import com.welteza.app.bet.R
import com.welteza.app.model.Banner
import com.welteza.app.model.UISpace

class SquareBannerItem(
  val banner: Banner,
  val endUiSpace: UISpace,
  val topUISpace: UISpace,
  val startUiSpace: UISpace,
  val bottomUISpace: UISpace
) : ViewBindingItem<ItemBannerSquareBinding>() {

  /**
   * The banner is matched with equals and every margin with ===, so all four spaces must be the
   * very same instances for the items to match.
   */
  override fun isSameItem(otherItem: FlexibleItem): Boolean {
    return if (otherItem is SquareBannerItem) {
      otherItem.banner == banner
      && otherItem.endUiSpace === endUiSpace
      && otherItem.topUISpace === topUISpace
      && otherItem.startUiSpace === startUiSpace
      && otherItem.bottomUISpace === bottomUISpace
    } else {
      false
    }
  }

  /**
   * Content sameness depends on banner.id only, so an item rebuilt with the same banner id but new
   * margins still counts as the same content.
   */
  override fun isContentSame(otherItem: FlexibleItem): Boolean {
    return if (otherItem is SquareBannerItem) {
      otherItem.banner.id == banner.id
    } else {
      false
    }
  }

  override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ItemBannerSquareBinding {
    val view = inflater.inflate(R.layout.item_banner_square, parent, false)
    val bannerImageView = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.banner_image_view)
    // A layout lacking the image child throws a NullPointerException naming banner_image_view
    // through getResourceName.
    if (bannerImageView == null) {
      val resourceName = view.resources.getResourceName(R.id.banner_image_view)
      throw NullPointerException("Missing required view with ID: " + resourceName)
    }
    // The CardView root fills both remaining binding slots; a different root type throws
    // ClassCastException.
    val cardView = view as CardView
    return ItemBannerSquareBinding(bannerImageView, cardView, cardView)
  }

  override fun createBindingViewHolder(binding: ItemBannerSquareBinding): FlexibleBindingViewHolder<*, *> {
    return RectangleBannerViewHolder(binding)
  }
}
