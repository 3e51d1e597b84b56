package app.cynorix

import android.view.LayoutInflater
import android.view.ViewGroup
import adapter.FlexibleBindingViewHolder
import adapter.ViewBindingItem
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.ConstraintContainerBinding
import com.facebook.shimmer.ShimmerFrameLayout
import com.welteza.app.bet.R
import com.onesignal.g3_2
import androidx.viewbinding.ViewBinding as a_2
import ralroTra.ShareGifHeaderViewHolder

/**
 * Row with no data, so every instance inflates the same layout.
 */
class FenriNorGifLoadingItem : ViewBindingItem<a_2>() {

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): a_2 {
        val view = inflater.inflate(R.layout.item_share_bet_gif_load, parent, false)
        val layout = view as ConstraintLayout
        // Id of the required child view looked up last, reported when it is missing
        var id = R.id.shimmer_content
        // Both children are only checked for presence and the binding keeps just the root. The
        // root cast above throws first if the root is not a ConstraintLayout.
        if ((g3_2.a(R.id.shimmer_content, view) as ShimmerFrameLayout?) != null) {
            id = R.id.view_1
            if (g3_2.a(R.id.view_1, view) != null) {
                return ConstraintContainerBinding(layout)
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun createBindingViewHolder(binding: a_2): FlexibleBindingViewHolder<*, *> {
        return ShareGifHeaderViewHolder(binding as ConstraintContainerBinding)
    }
}
