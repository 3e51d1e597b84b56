/*
 * Binds a list of rectangle banners into the rootView recycler through
 * BannerListViewHolder.bindItem. A changed item stored in the payload map under the item's class
 * name takes precedence over the adapter's item.
 */
package app.banner

import adapter.FlexibleItem
import adapter.className
import app.items.main.MainBannersRectangleItem
import app.ui.binding.DualRecyclerBinding
import java.util.HashMap

class NestedListHolder(
    binding: DualRecyclerBinding
) : BannerListViewHolder<MainBannersRectangleItem, DualRecyclerBinding>(
    binding = binding,
    recyclerView = binding.rootView
) {

    override fun bind(
        item: FlexibleItem,
        payload: Any?,
        payloads: HashMap<Any?, Any?>
    ) {
        val cleanItem = item as MainBannersRectangleItem
        val changedItem = payloads[className(cleanItem)] as? MainBannersRectangleItem
        bindItem(changedItem ?: cleanItem, payload)
    }

}
