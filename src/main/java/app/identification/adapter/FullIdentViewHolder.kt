/*
 * Binds a card of three identification options, each a layout paired with a divider that is shown
 * or hidden by the item's visibility flags. The first and third layouts navigate with fixed
 * commands. The second navigates with the command kept from the latest bind, so its handler,
 * attached once in init, always sees current values. The listener also comes from each bind's
 * payload.
 */
package app.identification.adapter

import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.className
import app.profile.header.NavCmdEvents
import app.ui.binding.CardGridBinding
import app.ui.identity.FullIdentItem
import app.util.setOnClickAction
import app.util.setVisibleOrGone
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.navCmd.ResolveIxberixFullIdentNavCmd
import com.welteza.app.model.navCmd.TinkoffFullIdentNavCmd
import java.util.HashMap

class FullIdentViewHolder(
    binding: CardGridBinding,
) : FlexibleBindingViewHolder<FullIdentItem, CardGridBinding>(binding) {
    var listener: NavCmdEvents? = null
    var pendingCmd: NavCmd? = null

    init {
        binding.firstLayout.setOnClickAction {
            listener?.navigate(null, ResolveIxberixFullIdentNavCmd)
        }
        binding.thirdLayout.setOnClickAction {
            listener?.navigate(null, TinkoffFullIdentNavCmd)
        }
        binding.secondLayout.setOnClickAction {
            pendingCmd?.let { listener?.navigate(null, it) }
        }
    }

    override fun bind(
        item: FlexibleItem,
        payload: Any?,
        payloads: HashMap<Any?, Any?>
    ) {
        item as FullIdentItem
        super.bind(item, payload, payloads)
        val newItem = payloads[item.className] as? FullIdentItem ?: item

        listener = payload as? NavCmdEvents

        val personallyNavCmd = newItem.personallyFullIdentV2NavCmd
        pendingCmd = personallyNavCmd

        // The second option needs both its flag and a command: with personallyIsVisible true but
        // no command, it stays gone, since tapping it would do nothing.
        val showPersonallyItem = newItem.personallyIsVisible && personallyNavCmd != null
        with(binding) {
            secondLayout.setVisibleOrGone(showPersonallyItem)
            secondDivider.setVisibleOrGone(showPersonallyItem)
            firstLayout.setVisibleOrGone(newItem.ixberixIsVisible)
            firstDivider.setVisibleOrGone(newItem.ixberixIsVisible)
            thirdLayout.setVisibleOrGone(newItem.tinkoffIsVisible)
            thirdDivider.setVisibleOrGone(newItem.tinkoffIsVisible)
        }
    }
}
