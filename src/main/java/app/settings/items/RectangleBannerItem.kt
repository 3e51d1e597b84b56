/*
 * A banner row that places a Banner with four UISpace margins, end, top, start and bottom. It
 * inflates item_banner_rectangle, requires a banner_image_view child and builds an
 * ItemBannerRectangleBinding from that image and the CardView root. That binding goes to a
 * SquareBannerViewHolder.
 */
package app.settings.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBindings
import app.banner.view.SquareBannerViewHolder
import binding.ItemBannerRectangleBinding
import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.ViewBindingItem
import com.welteza.app.bet.R
import com.welteza.app.model.Banner
import com.welteza.app.model.UISpace

class RectangleBannerItem(
  val banner: Banner,
  val endUiSpace: UISpace,
  val topUISpace: UISpace,
  val startUiSpace: UISpace,
  val bottomUISpace: UISpace
) : ViewBindingItem<ItemBannerRectangleBinding>() {

  /**
   * The banner is compared with equals, but every margin with ===, so equal UISpace values held in
   * different objects make the items differ.
   */
  override fun isSameItem(otherItem: FlexibleItem): Boolean {
    return if (otherItem is RectangleBannerItem) {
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
   * Content sameness rests on banner.id alone; a banner whose other fields changed but whose id
   * stayed the same still counts as the same content.
   */
  override fun isContentSame(otherItem: FlexibleItem): Boolean {
    return if (otherItem is RectangleBannerItem) {
      otherItem.banner.id == banner.id
    } else {
      false
    }
  }

  override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ItemBannerRectangleBinding {
    val view = inflater.inflate(R.layout.item_banner_rectangle, parent, false)
    val bannerImageView = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.banner_image_view)
    // A missing image child throws a NullPointerException whose message carries the resource name
    // from getResourceName.
    if (bannerImageView == null) {
      val resourceName = view.resources.getResourceName(R.id.banner_image_view)
      throw NullPointerException("Missing required view with ID: " + resourceName)
    }
    // The CardView root is passed as both the second and the third binding argument.
    val cardView = view as CardView
    return ItemBannerRectangleBinding(bannerImageView, cardView, cardView)
  }

  override fun createBindingViewHolder(binding: ItemBannerRectangleBinding): FlexibleBindingViewHolder<*, *> {
    return SquareBannerViewHolder(binding)
  }
}
