/*
 * Adapter item for one sport row with an arrow, a title, a progress bar and action controls.
 * Instead of using a generated binding, it inflates item_line_sport itself and gathers its views
 * into ProgressItemBinding3, which SportItemViewHolder then receives. For diffing, an item counts
 * as the same only when sport, expanded and effect all match, content is compared by sport id
 * alone, and a payload records whether effect changed.
 */
package lineitems.holders

import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.ViewBindingItem
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.ProgressItemBinding3
import com.welteza.app.bet.R
import model.Sport
import sportlist.SportItemViewHolder

class SportItem(
    val sport: Sport,
    val expanded: Boolean,
    val effect: Boolean,
) : ViewBindingItem<androidx.viewbinding.ViewBinding>() {

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): androidx.viewbinding.ViewBinding {
        // The cast assumes the layout root is a ConstraintLayout; the views found below are passed
        // by position, so their order must match the parameters of ProgressItemBinding3.
        val view = inflater.inflate(R.layout.item_line_sport, parent, false) as ConstraintLayout
        return ProgressItemBinding3(
            view,
            view.findViewById(R.id.arrow_image),
            view.findViewById(R.id.title_text),
            view.findViewById(R.id.progress_bar),
            view.findViewById(R.id.content_layout),
            view.findViewById(R.id.action_icon),
            view.findViewById(R.id.action_text),
        )
    }

    override fun createBindingViewHolder(binding: androidx.viewbinding.ViewBinding): FlexibleBindingViewHolder<*, *> {
        // The cast matches inflateBinding above, which always builds a ProgressItemBinding3.
        return SportItemViewHolder(binding as ProgressItemBinding3)
    }

    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        return when {
            otherItem !is SportItem -> false

            otherItem.sport != sport -> false
            otherItem.expanded != expanded -> false
            otherItem.effect != effect -> false

            else -> true
        }
    }

    override fun isContentSame(otherItem: FlexibleItem): Boolean {
        return when {
            otherItem !is SportItem -> false

            otherItem.sport.id != sport.id -> false

            else -> true
        }
    }

    override fun getChangePayload(otherItem: FlexibleItem): Map<Any, Any>? {
        return when {
            otherItem !is SportItem -> null

            else -> HashMap<Any, Any>().apply {
                // This entry is set for every pair of SportItems: it is true when effect differs,
                // for example false then true, and false when effect is unchanged.
                this["LineSportItem_effect"] = otherItem.effect != effect
            }
        }
    }

}
