/*
 * Binds a list of small square banners into the rootView recycler through
 * BannerListViewHolder.bindItem. A changed item found in the payload map under the item's class
 * name is used in place of the adapter's item.
 */
package app.banner

import adapter.FlexibleItem
import adapter.className
import app.items.main.MainBannersSmallSquareItem
import app.ui.binding.DualRecyclerSecondBinding
import java.util.HashMap

class ShortListHolder(
    binding: DualRecyclerSecondBinding
) : BannerListViewHolder<MainBannersSmallSquareItem, DualRecyclerSecondBinding>(
    binding = binding,
    recyclerView = binding.rootView
) {

    override fun bind(
        item: FlexibleItem,
        payload: Any?,
        payloads: HashMap<Any?, Any?>
    ) {
        val cleanItem = item as MainBannersSmallSquareItem
        val changedItem = payloads[className(cleanItem)] as? MainBannersSmallSquareItem
        bindItem(changedItem ?: cleanItem, payload)
    }
}
