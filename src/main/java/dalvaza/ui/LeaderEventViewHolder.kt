/*
 * Binds an event row: the title joins the event and championship names, and the value shows the
 * coefficient. A payload under the item's class name replaces the adapter item.
 */
package dalvaza.ui

import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.className
import app.pelbevo.DalvaZaEventItem
import app.ui.binding.HistoryBonusItemBinding
import app.util.setTextIfChanged
import com.welteza.app.model.getUiValue
import java.util.HashMap

internal class LeaderEventViewHolder(
    binding: HistoryBonusItemBinding,
) : FlexibleBindingViewHolder<DalvaZaEventItem, HistoryBonusItemBinding>(binding) {

    override fun bind(item: FlexibleItem, listener: Any?, payloadMap: HashMap<Any?, Any?>) {
        item as DalvaZaEventItem
        var itemCandidate: DalvaZaEventItem = item

        val payload = payloadMap[item.className] as? DalvaZaEventItem
        if (payload != null) {
            itemCandidate = payload
        }
        val model: DalvaZaEventItem = itemCandidate


        // apply model
        val customText = model.item
        // With eventName "Final" and champName "Cup" the title is "Final. Cup". An empty eventName
        // gives just "Cup", with no leading ". ".
        val textOne = if(customText.eventName.isNotEmpty()) "${customText.eventName}. ${customText.champName}" else customText.champName
        binding.titleText.setTextIfChanged(textOne)

        val textTwo = customText.coefficient.getUiValue()
        binding.valueText.setTextIfChanged(textTwo)
    }
}
