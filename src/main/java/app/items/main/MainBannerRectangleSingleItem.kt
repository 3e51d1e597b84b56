/*
 * Banner item for the single rectangle layout. It inflates a CardView root with one image view,
 * builds a card-pair-image binding from them and shows it through a banner card view holder.
 * Equals and hashCode depend only on the banner, isSameItem reuses equals, and content sameness
 * compares just the banner id.
 */
package app.items.main

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBinding
import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import androidx.viewbinding.ViewBindings
import app.banner.BannerCardViewHolder
import app.ui.binding.CardPairImageBinding
import com.welteza.app.bet.R
import com.welteza.app.model.Banner

class MainBannerRectangleSingleItem(override val banner: Banner) : BannerItem<ViewBinding>() {

    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        return when {
            otherItem !is MainBannerRectangleSingleItem -> false
            // Relying on equals means any difference in the Banner, not only its id, makes this a
            // different item.
            otherItem != this -> false
            else -> true
        }
    }

    override fun isContentSame(otherItem: FlexibleItem): Boolean {
        return when {
            otherItem !is MainBannerRectangleSingleItem -> false
            // Only the id is compared, so a banner updated under the same id reads as unchanged
            // content.
            otherItem.banner.id != this.banner.id -> false
            else -> true
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view = inflater.inflate(R.layout.item_main_banner_rectangle_single, parent, false)
        // A root that is not a CardView throws ClassCastException here, before the image lookup.
        val cardView = view as CardView
        val imageView = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.image_view)
        if (imageView == null) {
            // A missing image view is reported by its resource name instead of returning a partial
            // binding.
            val resourceName = view.resources.getResourceName(R.id.image_view)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // cardView is passed as both the second and third arguments.
        return CardPairImageBinding(imageView, cardView, cardView)
    }

    override fun hashCode(): Int {
        return banner.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MainBannerRectangleSingleItem) return false

        if (banner != other.banner) return false

        return true
    }

    override fun createBindingViewHolder(binding: ViewBinding): FlexibleBindingViewHolder<*, *> {
        val viewBinding = binding as CardPairImageBinding
        return BannerCardViewHolder(viewBinding)
    }

    override fun toString(): String {
        return "MainBannerRectangleSingleItem(banner=$banner)"
    }
}
