/*
 * Shows the agent's name above support messages, or the generic customer support string when no
 * name is given.
 */
package app.livechat.holders

import adapter.FlexibleItem
import adapter.FlexibleBindingViewHolder
import adapter.className
import app.livechat.items.AgentNameItem
import app.ui.binding.TextPairBinding
import app.util.setTextIfChanged
import app.util.setTextResId
import com.welteza.app.bet.R

class SupportMessageViewHolder(
    binding: TextPairBinding
) : FlexibleBindingViewHolder<AgentNameItem, TextPairBinding>(binding) {

    override fun bind(item: FlexibleItem, payload: Any?, payloads: HashMap<Any?, Any?>) {
        item as AgentNameItem
        val agentNameItem = payloads[item.className()] as? AgentNameItem ?: item

        // Blank names such as "  " become null and get the same fallback as a missing name.
        val agentName = agentNameItem.agentName?.takeIf { it.isNotBlank() }

        when (agentName) {
            null -> binding.textView.setTextResId(R.string.customer_support)
            else -> binding.textView.setTextIfChanged(agentName)
        }
    }
}
