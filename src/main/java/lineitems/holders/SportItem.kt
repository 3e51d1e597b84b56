package lineitems.holders

import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.ViewBindingItem
import android.view.LayoutInflater
import android.view.ViewGroup
import databinding.ItemLineSportBinding
import model.Sport
import sportlist.SportViewHolder

class SportItem(
    val sport: Sport,
    val expanded: Boolean,
    val effect: Boolean,
) : ViewBindingItem<j2.a_2>() {

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): j2.a_2 {
        return ItemLineSportBinding.inflate(inflater, parent, false)
    }

    override fun createBindingViewHolder(binding: j2.a_2): FlexibleBindingViewHolder<*, *> {
        return SportViewHolder(binding as ItemLineSportBinding)
    }

    /**
     * Items match only when sport, expanded and effect are all equal.
     */
    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        return when {
            otherItem !is SportItem -> false

            otherItem.sport != sport -> false
            otherItem.expanded != expanded -> false
            otherItem.effect != effect -> false

            else -> true
        }
    }

    /**
     * Only the sport id is compared here.
     */
    override fun isContentSame(otherItem: FlexibleItem): Boolean {
        return when {
            otherItem !is SportItem -> false

            otherItem.sport.id != sport.id -> false

            else -> true
        }
    }

    /**
     * Null for other item types. For SportItem the key is always present: true when effect
     * differs, otherwise false.
     */
    override fun getChangePayload(otherItem: FlexibleItem): Map<Any, Any>? {
        return when {
            otherItem !is SportItem -> null

            else -> HashMap<Any, Any>().apply {
                this["LineSportItem_effect"] = otherItem.effect != effect
            }
        }
    }

}
