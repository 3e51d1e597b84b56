/*
 * Binds a row holding one stake. bind takes the newest item from the payload map and uses the
 * callback as the listener only when it is a CouponListener. It then passes the item's stakes, the
 * change set and the highlight flag to a binder built once per holder.
 */
package adapters

import adapter.FlexibleItem
import adapter.FlexibleBindingViewHolder
import adapter.className
import app.match.items.StakeRowSingleItem
import app.stake.view.StakeItemHolder
import app.stake.view.StakeListBinder
import app.ui.binding.ContentCardBinding
import callbacks2.CouponListener
import com.welteza.app.model.StakeChanges

class SingleStakeRowViewHolder(
  binding: ContentCardBinding
) : FlexibleBindingViewHolder<StakeRowSingleItem, ContentCardBinding>(binding) {

    /**
     * Built once in the constructor and reused on every bind. The sizeChecker predicate accepts
     * only the value 1, and the binder gets no right or extra slots.
     */
    private val rowBinder = with(binding) {
        StakeListBinder(
            topBackground = bottomDivider,
            sizeChecker = { it == 1 },
            containerView = contentContainer,
            leftItem = StakeItemHolder(
                progressBar,
                titleText,
                subtitleText,
                divider
            ),
            rightItem = null,
            otherItems = emptyList()
        )
    }

    override fun bind(item: FlexibleItem, callback: Any?, payloads: HashMap<Any?, Any?>) {
        item as StakeRowSingleItem
        // A payload stored under the item's class name replaces the item. A missing or differently
        // typed entry falls back to the bound item.
        val itemToBind: StakeRowSingleItem = payloads[item.className] as? StakeRowSingleItem
                ?: item

        val stakeListener: CouponListener? = callback as? CouponListener
        val stakeChanges: StakeChanges? = payloads["StakeRowItem_stake_changes"] as? StakeChanges

        rowBinder.bind(
            stakes = itemToBind.stakes,
            listener = stakeListener,
            changes = stakeChanges,
            useAlternativeName = itemToBind.isHighlighted
        )

    }
}
