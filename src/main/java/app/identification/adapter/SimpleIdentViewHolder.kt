/*
 * Binds a card of two identification options. Their click handlers are attached once in init, and
 * each sends one fixed navigation command to whatever listener the latest bind took from its
 * payload.
 */
package app.identification.adapter

import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.className
import app.profile.header.NavCmdEvents
import app.ui.binding.CardPairBinding3
import app.ui.identity.LimitedIdentItem
import app.util.setOnClickAction
import app.util.setVisibleOrGone
import com.welteza.app.model.navCmd.IxberixSimpleIdentNavCmd
import com.welteza.app.model.navCmd.ResolveDalriDexIdentNavCmd
import java.util.HashMap

class SimpleIdentViewHolder(
    binding: CardPairBinding3,
) : FlexibleBindingViewHolder<LimitedIdentItem, CardPairBinding3>(binding) {
    var listener: NavCmdEvents? = null

    init {
        setOnClickAction(binding.firstLayout) { listener?.navigate(null, IxberixSimpleIdentNavCmd) }
        setOnClickAction(binding.secondLayout) { listener?.navigate(null, ResolveDalriDexIdentNavCmd) }
    }

    override fun bind(
        item: FlexibleItem,
        payload: Any?,
        payloads: HashMap<Any?, Any?>
    ) {
        item as LimitedIdentItem
        // Uses a partial-update item stored in payloads under the class name when present,
        // otherwise the bound item; each layout and its divider share one visibility flag.
        val newItem = payloads[item.className] as? LimitedIdentItem ?: item

        listener = payload as? NavCmdEvents

        with(binding) {
            secondLayout.setVisibleOrGone(newItem.passportIsVisible)
            secondDivider.setVisibleOrGone(newItem.passportIsVisible)
            firstLayout.setVisibleOrGone(newItem.ixberixIsVisible)
            firstDivider.setVisibleOrGone(newItem.ixberixIsVisible)
        }
    }
}
