/*
 * Describes one square banner row for a flexible list adapter. It inflates the square banner
 * layout by hand, finds its card, image and title children by id and wraps them in a binding. That
 * binding is then handed to an AltBannerHolder. The identity and content checks compare rows of
 * this type with other rows.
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
import app.banner.AltBannerHolder
import app.ui.binding.CardImageTextBinding2 as ItemMainBannerSquareBinding
import com.welteza.app.bet.R
import com.welteza.app.model.Banner

data class MainBannerSquareItem(override val banner: Banner) : BannerItem<ViewBinding>() {

    /**
     * Two rows are the same item only when the other row is also a MainBannerSquareItem and
     * data-class equality holds, and that equality covers the banner alone.
     */
    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        if (otherItem !is MainBannerSquareItem) {
            return false
        }

        return otherItem == this
    }

    /**
     * Content counts as the same when both banners carry the same id, even if their other banner
     * fields differ.
     */
    override fun isContentSame(otherItem: FlexibleItem): Boolean {
        if (otherItem !is MainBannerSquareItem) {
            return false
        }

        return otherItem.banner.id == banner.id
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view = inflater.inflate(R.layout.item_main_banner_square, parent, false)
        // Id of the child view whose lookup failed, reported in the exception below
        var missingId = R.id.card_view
        // Children are looked up in a fixed order: card, image, then title. The exception names
        // the first one not found; for example, a row with a card but no image reports image_view.
        val cardView = ViewBindings.findChildViewById<CardView>(view, R.id.card_view)
        if (cardView != null) {
            missingId = R.id.image_view
            val imageView = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.image_view)
            if (imageView != null) {
                // The root is cast before the title lookup, so a root that is not a
                // ConstraintLayout throws ClassCastException instead of the missing-view error.
                val root = view as ConstraintLayout
                val titleTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.title_text_view)
                if (titleTextView != null) {
                    return ItemMainBannerSquareBinding(root, cardView, imageView, titleTextView)
                }
                missingId = R.id.title_text_view
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun createBindingViewHolder(binding: ViewBinding): FlexibleBindingViewHolder<*, *> {
        // This cast throws ClassCastException for any binding not built by inflateBinding above.
        binding as ItemMainBannerSquareBinding
        return AltBannerHolder(binding)
    }
}
