/*
 * Binds the version row by passing its update button, version button, dot view and label to
 * MenuVersionViewHolder, whose bindMenuVersion fills them from the item and payload.
 */
package valdeRen

import adapter.FlexibleItem
import adapter.className
import app.banner.view.MenuVersionViewHolder
import binding.ItemBtmMenuVersionBinding
import bottommenu.MenuVersionItem
import java.util.HashMap

class VersionViewHolder(
    binding: ItemBtmMenuVersionBinding,
) : MenuVersionViewHolder<MenuVersionItem, ItemBtmMenuVersionBinding>(
    binding,
    binding.updateButton,
    binding.versionButton,
    binding.versionButtonDotView,
    binding.versionLabelTextView
){

    override fun bind(anyItem: FlexibleItem, payload: Any?, changeditems: HashMap<Any?, Any?>) {
        // An item stored in changeditems under anyItem's class name wins; otherwise anyItem is
        // cast, which throws if it is not a MenuVersionItem.
        val versionItem = changeditems[anyItem.className] as? MenuVersionItem
        val menuObj = versionItem ?: anyItem as MenuVersionItem
        bindMenuVersion(menuObj, payload)
    }
}
