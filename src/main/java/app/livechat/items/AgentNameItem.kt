/*
 * Supplies a chat list row that shows an agent name. It inflates item_lc_agent_name into a
 * TextPairBinding, wraps the binding in a SupportMessageViewHolder, and matches rows by agent name
 * alone.
 */
package app.livechat.items

import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.ViewBindingItem
import android.view.LayoutInflater
import android.view.ViewGroup
import app.livechat.holders.SupportMessageViewHolder
import app.ui.binding.TextPairBinding
import com.welteza.app.bet.R

class AgentNameItem(
    val agentName: String?
): ViewBindingItem<TextPairBinding>() {
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): TextPairBinding {
        // Passing false for attachToRoot returns the inflated view without adding it to parent.
        val view = inflater.inflate(R.layout.item_lc_agent_name, parent, false)
        return TextPairBinding.bind(view)
    }

    override fun createBindingViewHolder(binding: TextPairBinding): FlexibleBindingViewHolder<*, *> {
        return SupportMessageViewHolder(binding)
    }

    /**
     * Both comparisons reduce to agentName equality, so two items whose names are both null match
     * each other.
     */
    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        return when(otherItem) {
            is AgentNameItem -> {
                otherItem.agentName == agentName
            }
            else -> false
        }
    }

    override fun isContentSame(otherItem: FlexibleItem): Boolean {
        return when(otherItem) {
            is AgentNameItem -> {
                otherItem.agentName == agentName
            }
            else -> false
        }
    }
}
