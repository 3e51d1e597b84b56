/*
 * Binds a referral loading item to a frame whose divider is shown only while the item is animated.
 */
package matchlist

import adapter.FlexibleBindingViewHolder
import adapter.className
import app.referral.list.ReferralLoadItem
import app.ui.binding.FrameDividerBinding
import app.util.setVisibleOrGone
import java.util.HashMap

internal class SimpleMatchViewHolder(
    binding: FrameDividerBinding
) : FlexibleBindingViewHolder<ReferralLoadItem, FrameDividerBinding>(binding) {

    override fun bind(
        item: ReferralLoadItem,
        payload: Any?,
        payloads: HashMap<Any?, Any?>
    ) {
        // An updated item stored in payloads under the item's class name takes precedence over the
        // passed one.
        val actualItem = payloads[item.className] as? ReferralLoadItem ?: item
        binding.divider.setVisibleOrGone(actualItem.animated)
    }
}
