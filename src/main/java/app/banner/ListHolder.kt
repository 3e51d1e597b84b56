/*
 * Binds a list of square banners into the root recycler view through
 * BannerListViewHolder.bindItem. A changed item found in the payload map under the item's class
 * name is preferred over the adapter's item.
 */
package app.banner

import adapter.FlexibleItem
import adapter.className
import app.items.main.MainBannersSquareItem
import app.ui.binding.DualRecyclerBinding2
import java.util.HashMap

class ListHolder(
    binding: DualRecyclerBinding2
) : BannerListViewHolder<MainBannersSquareItem, DualRecyclerBinding2>(
    binding = binding,
    recyclerView = binding.root
) {

    override fun bind(
        item: FlexibleItem,
        payload: Any?,
        payloads: HashMap<Any?, Any?>
    ) {
        val cleanItem = item as MainBannersSquareItem
        val changedItem = payloads[className(cleanItem)] as? MainBannersSquareItem
        bindItem(changedItem ?: cleanItem, payload)
    }
}
