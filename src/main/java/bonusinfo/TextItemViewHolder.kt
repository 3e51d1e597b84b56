/*
 * Shows a bonus summary row with icon, amount and optional time left, and opens the rules when the
 * badge is tapped. bind stores the item and a NavCmdEvents listener taken from the payload. The
 * badge click, wired once in init, uses both and does nothing until they are set.
 */
package bonusinfo

import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.className
import app.bonusinfo.BonusInfoHeaderItem
import app.profile.header.NavCmdEvents
import app.ui.binding.SummaryRowBinding
import app.util.loadResourceImage
import app.util.setOnClickAction
import app.util.setTextIfChanged
import app.util.setVisibleOrGone

class TextItemViewHolder(binding: SummaryRowBinding) : FlexibleBindingViewHolder<BonusInfoHeaderItem, SummaryRowBinding>(binding) {

    private var clickListener: NavCmdEvents? = null
    var item: BonusInfoHeaderItem? = null

    init {
        // Needs both a listener and an item from a bind; the navigate call passes null first, then
        // the item's rulesNavCmd.
        binding.badgeImage.setOnClickAction {
            val l = clickListener
            val i = item
            if (l != null && i != null) {
                l.navigate(null, i.rulesNavCmd)
            }
        }
    }

    override fun bind(item: FlexibleItem, payload: Any?, payloads: HashMap<Any?, Any?>) {
        var viewItem = item as BonusInfoHeaderItem
        viewItem = payloads[viewItem.className] as? BonusInfoHeaderItem ?: viewItem
        this.item = viewItem


        // Cleared to null on any bind whose payload is not a NavCmdEvents, which disables the
        // badge click.
        clickListener = payload as? NavCmdEvents

        binding.iconImage.loadResourceImage(viewItem.imageResId)

        val leftTimeText = viewItem.leftTimeText
        binding.rightText.setTextIfChanged(leftTimeText)
        binding.titleText.setTextIfChanged(viewItem.amount)

        // With no time left, the left, right and value texts are all hidden; the right text still
        // receives null first.
        val hasTime = leftTimeText != null
        binding.leftText.setVisibleOrGone(hasTime)
        binding.rightText.setVisibleOrGone(hasTime)
        binding.valueText.setVisibleOrGone(hasTime)
    }
}
