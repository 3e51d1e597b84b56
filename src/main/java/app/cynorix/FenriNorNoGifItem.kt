/*
 * Builds a list row from item_share_bet_no_gif that carries only a selected flag. inflateBinding
 * checks that no_gif_image_view and size_view exist and builds a TwoPanelBinding2 from the root
 * layout, which createBindingViewHolder passes to a ShareGifButtonViewHolder.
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
import app.ui.binding.TwoPanelBinding2
import com.welteza.app.bet.R
import androidx.viewbinding.ViewBinding as a_2
import ralroTra.ShareGifButtonViewHolder

class FenriNorNoGifItem(
    val selected: Boolean
) : ViewBindingItem<a_2>() {

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): a_2 {
        val view = inflater.inflate(R.layout.item_share_bet_no_gif, parent, false)
        // Id of the required child view looked up last, reported when it is missing
        var id = R.id.no_gif_image_view
        if ((ViewBindings.findChildViewById(view, R.id.no_gif_image_view) as AppCompatImageView?) != null) {
            val layout = view as ConstraintLayout
            if (ViewBindings.findChildViewById<View>(view, R.id.size_view) != null) {
                // Neither child view is stored; the root layout fills both binding arguments.
                return TwoPanelBinding2(layout, layout)
            }
            // Set only after the size_view lookup fails, so the error names size_view; when
            // no_gif_image_view is missing the initial id stays.
            id = R.id.size_view
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun createBindingViewHolder(binding: a_2): FlexibleBindingViewHolder<*, *> {
        return ShareGifButtonViewHolder(binding as TwoPanelBinding2)
    }

    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        // Any two of these items with equal selected flags count as the same; isContentSame is not
        // overridden here.
        return otherItem is FenriNorNoGifItem && otherItem.selected == selected
    }
}
