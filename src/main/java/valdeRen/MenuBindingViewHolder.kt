/*
 * Holds RbLogoItem rows in an ItemRbLogoBinding and adds nothing to the base holder.
 */
package valdeRen

import adapter.FlexibleBindingViewHolder
import binding.ItemRbLogoBinding
import bottommenu.RbLogoItem

class MenuBindingViewHolder(
    binding: ItemRbLogoBinding,
) : FlexibleBindingViewHolder<RbLogoItem, ItemRbLogoBinding>(binding)
