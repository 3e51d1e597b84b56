/*
 * Holder for the sport list header whose title tap is forwarded to an ActionListener handed in
 * through bind.
 */
package sportlist

import adapter.FlexibleBindingViewHolder
import databinding.ItemLineSportHeaderBinding as FrameTitleBinding
import app.util.setOnClickAction
import callbacks2.ActionListener
import lineitems.holders.SportHeaderItem

class SportHeaderViewHolder(
    binding: FrameTitleBinding
) : FlexibleBindingViewHolder<SportHeaderItem, FrameTitleBinding>(binding) {

    private var clickListener: ActionListener? = null


    init {
        binding.titleText.setOnClickAction {
            clickListener?.onTap()
        }
    }

    override fun bind(item: SportHeaderItem, payload: Any?, payloads: HashMap<Any?, Any?>) {
        // Any payload that is not an ActionListener clears the listener, making the title tap a
        // no-op.
        clickListener = payload as? ActionListener
    }
}
