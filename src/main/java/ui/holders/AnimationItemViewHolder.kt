/*
 * Binds a Lottie animation row, preferring a LottieItem found in payloads under the item's class
 * name over the bound item, then showing that animation's resource entry name as the caption and
 * loading the same resource into the animation view.
 */
package ui.holders

import adapter.FlexibleItem
import adapter.FlexibleBindingViewHolder
import adapter.className
import app.items.LottieItem
import app.ui.binding.LottieCaptionBinding
import app.util.getItemContext
import app.util.setTextIfChanged
import java.util.HashMap

class AnimationItemViewHolder(
    binding: LottieCaptionBinding
) : FlexibleBindingViewHolder<LottieItem, LottieCaptionBinding>(binding) {
    override fun bind(item: FlexibleItem, payload: Any?, payloads: HashMap<Any?, Any?>) {
        item as LottieItem
        // чтобы игнорировать payload со не его типом
        val lottieItem = payloads[item.className()] as? LottieItem ?: item

        binding.caption.setTextIfChanged(getItemContext().resources.getResourceEntryName(lottieItem.resourceId))
        binding.animation.setAnimation(lottieItem.resourceId)
    }
}
