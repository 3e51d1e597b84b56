/*
 * Binds a DalvaZaLoadingItem, or a newer one from the payload map under its class name, by tying
 * the divider's visibility to the item's loading flag.
 */
package dalvaza.ui

import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.className
import app.pelbevo.DalvaZaLoadingItem
import app.ui.binding.FrameDividerBinding2
import app.util.setVisibleOrGone
import java.util.HashMap

internal class LeaderHeaderAdapter(
    binding: FrameDividerBinding2,
) : FlexibleBindingViewHolder<DalvaZaLoadingItem, FrameDividerBinding2>(binding) {

    override fun bind(item: FlexibleItem, listener: Any?, payloadMap: HashMap<Any?, Any?>) {
        item as DalvaZaLoadingItem
        var itemCandidate: DalvaZaLoadingItem = item

        val payload = payloadMap[item.className] as? DalvaZaLoadingItem
        if (payload != null) {
            itemCandidate = payload
        }
        val model: DalvaZaLoadingItem = itemCandidate

        // apply model

        binding.divider.setVisibleOrGone(model.loading)
    }
}
