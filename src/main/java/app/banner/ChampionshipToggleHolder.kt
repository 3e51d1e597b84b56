/*
 * Shows a row that toggles a championship section, with a rotating icon and a hide or show-more
 * label. bind stores the championship id and the TimeListener from the payload. The click handler
 * installed once in init reads those fields at click time, so it follows the last bound item, and
 * a click before any bind does nothing.
 */
package app.banner

import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.className
import app.items.main.TopToggleChampionshipItem
import app.ui.binding.CardRowBinding
import app.util.animateRotationQuick
import app.util.rotationFor
import app.util.setOnClickAction
import app.util.setRotationIfChanged
import app.util.setTextResId
import com.welteza.app.bet.R
import itemListener.TimeListener
import java.util.HashMap

class ChampionshipToggleHolder(
    binding: CardRowBinding
) : FlexibleBindingViewHolder<TopToggleChampionshipItem, CardRowBinding>(binding) {

    private var listener: TimeListener? = null
    private var championshipId: Long? = null

    init {

        setOnClickAction(binding.bodyLayout) {
            championshipId?.let { listener?.onTimeChanged(it) }
        }
    }

    override fun bind(
        item: FlexibleItem,
        payload: Any?,
        payloads: HashMap<Any?, Any?>
    ) {
        val itemBase = item as TopToggleChampionshipItem
        val cleanItem = payloads[className(itemBase)] as? TopToggleChampionshipItem
        val item = cleanItem ?: itemBase

        championshipId = item.championshipId
        // A payload that is not a TimeListener clears the listener, so clicks stop reaching the
        // one from an earlier bind.
        listener = payload as? TimeListener

        val enabled = item.enabled
        // rotationFor(enabled) gives the target angle. The else branch below applies it without
        // animation on ordinary rebinds.
        val rotation = rotationFor(enabled)
        // Animate the icon only when the payload asks for the toggle effect
        if (payloads["TopToggleChampionshipItem_effect"] as? Boolean ?: false) {
            binding.iconView.animateRotationQuick(rotation)
        } else {
            binding.iconView.setRotationIfChanged(rotation)
        }
        if (enabled) {
            binding.titleText.setTextResId(R.string.hide)
        } else {
            binding.titleText.setTextResId(R.string.show_more)
        }
    }
}
