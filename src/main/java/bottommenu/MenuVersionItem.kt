/*
 * Binds a menu version entry into the bottom menu's own layout, reusing the base settings item but
 * supplying ItemBtmMenuVersionBinding and a VersionViewHolder.
 */
package bottommenu

import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import binding.ItemBtmMenuVersionBinding
import valdeRen.VersionViewHolder
import com.welteza.app.model.MenuVersion
import app.settings.items.MenuVersionItem as BaseMenuVersionItem

class MenuVersionItem(
    menuVersion: MenuVersion
) : BaseMenuVersionItem<ItemBtmMenuVersionBinding>(menuVersion) {

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ItemBtmMenuVersionBinding =
        ItemBtmMenuVersionBinding.inflate(inflater, parent, false)

    override fun createBindingViewHolder(binding: ItemBtmMenuVersionBinding): FlexibleBindingViewHolder<*, *> =
        VersionViewHolder(binding)

    /**
     * Matches only another bottom-menu MenuVersionItem whose menuVersion is equal; an instance of
     * the base settings class with the same version does not match.
     */
    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        return if (otherItem is MenuVersionItem) {
            otherItem.menuVersion == menuVersion
        } else {
            false
        }
    }
}
