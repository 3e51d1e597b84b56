/*
 * A full-width banner row holding a Banner with top and bottom UISpace only. It inflates
 * item_banner_rectangle_single and requires a banner_image_view child. It then builds an
 * ItemBannerRectangleSingleBinding from that image and the CardView root, and a
 * SingleBannerViewHolder takes that binding.
 */
package app.settings.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBindings
import app.banner.view.SingleBannerViewHolder
import binding.ItemBannerRectangleSingleBinding
import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.ViewBindingItem
import com.welteza.app.bet.R
import com.welteza.app.model.Banner
import com.welteza.app.model.UISpace

class SingleBannerItem(
    val banner: Banner,
    val topUISpace: UISpace,
    val bottomUISpace: UISpace
) : ViewBindingItem<ItemBannerRectangleSingleBinding>() {

    /**
     * The banner uses equals, while both spaces use reference identity. Rebuilding an item with
     * new but equal UISpace objects therefore makes this return false.
     */
    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        return if (otherItem is SingleBannerItem) {
            otherItem.banner == banner
                    && otherItem.topUISpace === topUISpace
                    && otherItem.bottomUISpace === bottomUISpace
        } else {
            false
        }
    }

    /**
     * Only banner.id is compared, so two items for the same banner id match in content even when
     * their margins differ.
     */
    override fun isContentSame(otherItem: FlexibleItem): Boolean {
        return if (otherItem is SingleBannerItem) {
            otherItem.banner.id == banner.id
        } else {
            false
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ItemBannerRectangleSingleBinding {
        val view = inflater.inflate(R.layout.item_banner_rectangle_single, parent, false)
        val bannerImageView = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.banner_image_view)
        // The lookup result is checked before the root cast, so a missing image is reported by
        // name even if the root is also of the wrong type.
        if (bannerImageView == null) {
            val resourceName = view.resources.getResourceName(R.id.banner_image_view)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // A root that is not a CardView throws ClassCastException here; the same root fills both
        // remaining binding slots.
        val cardView = view as CardView
        return ItemBannerRectangleSingleBinding(bannerImageView, cardView, cardView)
    }

    override fun createBindingViewHolder(binding: ItemBannerRectangleSingleBinding): FlexibleBindingViewHolder<*, *> {
        return SingleBannerViewHolder(binding)
    }
}
