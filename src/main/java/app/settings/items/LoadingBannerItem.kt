/*
 * A placeholder banner row keyed by an integer type and top and bottom UISpace values. It inflates
 * a shimmer layout, checks that two child views exist and binds only the root, which a
 * ShimmerViewHolder then drives. Identity uses the type plus the exact UISpace instances, while
 * content sameness looks at the type alone.
 */
package app.settings.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.banner.view.ShimmerViewHolder
import binding.ItemBannerRectangleSingleLoadBinding
import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.ViewBindingItem
import com.facebook.shimmer.ShimmerFrameLayout
import com.welteza.app.bet.R
import com.welteza.app.model.UISpace

class LoadingBannerItem(
    val type: Int,
    val topUISpace: UISpace,
    val bottomUISpace: UISpace
) : ViewBindingItem<ItemBannerRectangleSingleLoadBinding>() {

    /**
     * The spaces are compared with ===, so two equal but separately created UISpace objects make
     * this return false.
     */
    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        return if (otherItem is LoadingBannerItem) {
            otherItem.type == type
                    && otherItem.topUISpace === topUISpace
                    && otherItem.bottomUISpace === bottomUISpace
        } else {
            false
        }
    }

    override fun isContentSame(otherItem: FlexibleItem): Boolean {
        return if (otherItem is LoadingBannerItem) {
            otherItem.type == type
        } else {
            false
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ItemBannerRectangleSingleLoadBinding {
        val view = inflater.inflate(R.layout.item_banner_rectangle_single_load, parent, false)
        // The cast comes before the child checks, so a wrong root type throws ClassCastException
        // before any id is reported.
        val layout = view as ShimmerFrameLayout
        // Id reported when a required child view is missing
        var missingId = R.id.view_2
        if (ViewBindings.findChildViewById(view, R.id.view_2) as ConstraintLayout? != null) {
            missingId = R.id.view_3
            // view_3 is only checked for presence, as a plain View; neither child is stored in the
            // binding.
            if (ViewBindings.findChildViewById<View>(view, R.id.view_3) != null) {
                // The ShimmerFrameLayout root is passed twice, as both binding arguments.
                return ItemBannerRectangleSingleLoadBinding(layout, layout)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun createBindingViewHolder(binding: ItemBannerRectangleSingleLoadBinding): FlexibleBindingViewHolder<*, *> {
        return ShimmerViewHolder(binding)
    }
}
