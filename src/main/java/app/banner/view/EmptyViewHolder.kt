/*
 * Holds a SmallOffsetItem row with no bind logic of its own.
 */
package app.banner.view

import adapter.FlexibleBindingViewHolder
import app.settings.items.SmallOffsetItem
import app.ui.binding.ViewHolderBinding

class EmptyViewHolder(binding: ViewHolderBinding) :
    FlexibleBindingViewHolder<SmallOffsetItem, ViewHolderBinding>(binding)
