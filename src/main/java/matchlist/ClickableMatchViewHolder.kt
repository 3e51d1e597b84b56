/*
 * Binds a referral list item into a three-text row and forwards taps on the row container to a
 * result listener. The click handler is installed once in init and reads the referral and listener
 * stored by the latest bind, so a tap before any bind does nothing. bind prefers an updated item
 * found in payloads under the item's class name over the passed item.
 */
package matchlist

import adapter.FlexibleBindingViewHolder
import adapter.className
import app.referral.list.ReferralItem
import app.result.ResultListener
import app.ui.binding.TextTripleBinding
import app.util.setOnClickAction
import app.util.setSelectedIfChanged
import app.util.setTextIfChanged
import app.util.setVisibleOrGone
import java.util.HashMap
import model.Referral

internal class ClickableMatchViewHolder(
    binding: TextTripleBinding
) : FlexibleBindingViewHolder<ReferralItem, TextTripleBinding>(binding) {

    /**
     * Current match item for click callback.
     * Set from [bind].
     */
    private var matchItem: Referral? = null
    private var callback: ResultListener? = null

    init {
        binding.container.setOnClickAction {
            matchItem?.let { item -> callback?.onResultReceived(item) }
        }
    }

    override fun bind(
        item: ReferralItem,
        payload: Any?,
        payloads: HashMap<Any?, Any?>
    ) {
        val actualItem = payloads[item.className] as? ReferralItem ?: item
        val matchItem = actualItem.referral
        this.matchItem = matchItem
        // A payload that is not a ResultListener clears the listener, so later taps are dropped.
        callback = payload as? ResultListener

        binding.textTwo.setTextIfChanged(matchItem.date)
        binding.divider.setVisibleOrGone(actualItem.expanded)
        binding.textOne.setTextIfChanged(matchItem.text)
        binding.textOne.setSelectedIfChanged(matchItem.activated)
        binding.textThree.setTextIfChanged(matchItem.phoneOrLogin)
    }
}
