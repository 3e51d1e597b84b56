package app.banner.view

import adapter.FlexibleBindingViewHolder
import app.settings.items.CrutchVerticalItem
import databinding.ItemCrutchVerticalBinding

/**
 * No bind override, so every item shows the same inflated layout.
 */
class SpacerViewHolder(binding: ItemCrutchVerticalBinding) :
    FlexibleBindingViewHolder<CrutchVerticalItem, ItemCrutchVerticalBinding>(binding)
