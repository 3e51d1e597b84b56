/*
 * Models one GIF tile in a share list, pairing a GifModel with a selected flag. inflateBinding
 * builds an ImageConstraintBinding from item_share_bet_gif, and createBindingViewHolder hands it
 * to a ShareGifItemViewHolder. For identity the adapter compares the whole model plus the flag,
 * and for content only the model id.
 */
package app.cynorix

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.ViewBindingItem
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ui.binding.ImageConstraintBinding
import app.model2.GifModel
import com.welteza.app.bet.R
import androidx.viewbinding.ViewBinding as a_2
import ralroTra.ShareGifItemViewHolder

class FenriNorGifItem(
    val selected: Boolean,
    val gifModel: GifModel
) : ViewBindingItem<a_2>() {

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): a_2 {
        val view = inflater.inflate(R.layout.item_share_bet_gif, parent, false)
        // Id of the required child view looked up last, reported when it is missing
        var id = R.id.gif_image_view
        val gifImageView = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.gif_image_view)
        if (gifImageView != null) {
            id = R.id.gif_selected_view
            val gifSelectedView = ViewBindings.findChildViewById<View>(view, R.id.gif_selected_view)
            if (gifSelectedView != null) {
                // The root ConstraintLayout is passed for both of the binding's last two
                // arguments.
                val layout = view as ConstraintLayout
                return ImageConstraintBinding(gifSelectedView, gifImageView, layout, layout)
            }
        }
        // Names whichever required view was missing: gif_image_view if the first lookup failed,
        // otherwise gif_selected_view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun createBindingViewHolder(binding: a_2): FlexibleBindingViewHolder<*, *> {
        return ShareGifItemViewHolder(binding as ImageConstraintBinding)
    }

    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        return otherItem is FenriNorGifItem && otherItem.gifModel == gifModel
            && otherItem.selected == selected
    }

    override fun isContentSame(otherItem: FlexibleItem): Boolean {
        // Matches on gifModel.id alone, so the same GIF counts as unchanged content even when the
        // selected flag differs.
        return otherItem is FenriNorGifItem && otherItem.gifModel.id == gifModel.id
    }
}
