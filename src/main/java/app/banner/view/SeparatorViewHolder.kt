/*
 * Holds a NeedAuthItem row with its binding and no binding logic.
 */
package app.banner.view

import adapter.FlexibleBindingViewHolder
import app.settings.items.NeedAuthItem
import binding.ItemNeedAuthBinding

class SeparatorViewHolder(
    binding: ItemNeedAuthBinding
) : FlexibleBindingViewHolder<NeedAuthItem, ItemNeedAuthBinding>(binding)
