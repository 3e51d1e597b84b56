/*
 * Holds a CrutchPointItem row with its binding and no binding logic of its own.
 */
package app.banner.view

import adapter.FlexibleBindingViewHolder
import app.settings.items.CrutchPointItem
import databinding.ItemCrutchPointBinding

class BlankViewHolder(binding: ItemCrutchPointBinding) :
    FlexibleBindingViewHolder<CrutchPointItem, ItemCrutchPointBinding>(binding)
