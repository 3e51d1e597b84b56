/*
 * A list item showing a Lottie animation chosen by resourceId. It inflates its layout, checks the
 * required views and wraps them in a LottieCaptionBinding. It then hands that binding to an
 * AnimationItemViewHolder for display.
 */
package app.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.ViewBindingItem
import com.welteza.app.bet.R
import app.ui.binding.LottieCaptionBinding as ItemLottieBinding
import ui.holders.AnimationItemViewHolder

class LottieItem(val resourceId: Int) : ViewBindingItem<ViewBinding>() {
    /**
     * Two items count as equal in content only if both are LottieItem with the same resourceId;
     * any other item type gives false.
     */
    override fun isContentSame(otherItem: FlexibleItem): Boolean {
        return if (otherItem is LottieItem) {
            otherItem.resourceId == resourceId
        } else {
            false
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewBinding {
        // Looks up every required view of the layout; the id of the first missing one is reported
        val view = inflater.inflate(R.layout.item_lottie, parent, false)
        // The bottom divider is only checked for presence; it is not part of the returned binding.
        var missingId = R.id.bottom_divider_view
        if (ViewBindings.findChildViewById<View>(view, R.id.bottom_divider_view) != null) {
            missingId = R.id.lottie_animation_view
            val animationView = ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.lottie_animation_view)
            if (animationView != null) {
                val layout = view as ConstraintLayout
                val titleTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.title_text_view)
                if (titleTextView != null) {
                    return ItemLottieBinding(layout, animationView, titleTextView)
                }
                // Set only once the animation view is found, so a missing title reports
                // title_text_view rather than an earlier id.
                missingId = R.id.title_text_view
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * The cast holds because inflateBinding only ever returns a LottieCaptionBinding, not some
     * other binding.
     */
    override fun createBindingViewHolder(binding: ViewBinding): FlexibleBindingViewHolder<*, *> {
        return AnimationItemViewHolder(binding as ItemLottieBinding)
    }
}
