/*
 * Banner item for the small square layout: a ConstraintLayout root with a card, an image and a
 * title text view, bound into a card-image-text binding and shown by a promo banner holder.
 * Equality and hashing use the banner, isSameItem reuses equals, and content sameness checks only
 * the banner id.
 */
package app.items.main

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import androidx.viewbinding.ViewBindings
import app.banner.PromoBannerHolder
import app.ui.binding.CardImageTextBinding
import com.welteza.app.bet.R
import com.welteza.app.model.Banner

class MainBannerSmallSquareItem(override val banner: Banner) : BannerItem<ViewBinding>() {

    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        return when {
            otherItem !is MainBannerSmallSquareItem -> false
            // Delegates to equals, which compares whole banners.
            otherItem != this -> false
            else -> true
        }
    }

    override fun isContentSame(otherItem: FlexibleItem): Boolean {
        return when {
            otherItem !is MainBannerSmallSquareItem -> false
            // Matching ids are enough for the content to count as the same.
            otherItem.banner.id != this.banner.id -> false
            else -> true
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view = inflater.inflate(R.layout.item_main_banner_small_square, parent, false)
        // id of the view being looked up, reported if it is missing
        var id = R.id.card_view
        // Lookups run card, then image, then title; id is set before the card and image lookups
        // but only after a failed title lookup, so it names whichever view was absent.
        val cardView = ViewBindings.findChildViewById<CardView>(view, R.id.card_view)
        if (cardView != null) {
            id = R.id.image_view
            val imageView = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.image_view)
            if (imageView != null) {
                // The cast happens only after the card and image are found, so a root that is not
                // a ConstraintLayout throws ClassCastException at this point.
                val rootLayout = view as ConstraintLayout
                val titleTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.title_text_view)
                if (titleTextView != null) {
                    return CardImageTextBinding(rootLayout, cardView, imageView, titleTextView)
                }
                // Reached only when the title is missing; without this assignment the message
                // would name the image view instead.
                id = R.id.title_text_view
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun hashCode(): Int {
        return banner.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MainBannerSmallSquareItem) return false

        if (banner != other.banner) return false

        return true
    }

    override fun createBindingViewHolder(binding: ViewBinding): FlexibleBindingViewHolder<*, *> {
        val viewBinding = binding as CardImageTextBinding
        return PromoBannerHolder(viewBinding)
    }

    override fun toString(): String {
        return "MainBannerSmallSquareItem(banner=$banner)"
    }
}
