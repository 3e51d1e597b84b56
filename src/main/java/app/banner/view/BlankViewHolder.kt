package app.banner.view

import adapter.FlexibleBindingViewHolder
import app.settings.items.CrutchPointItem
import app.ui.binding.PlainViewBinding

/**
 * Binds no data, so the inflated layout alone decides what this row shows.
 */
class BlankViewHolder(binding: PlainViewBinding) :
    FlexibleBindingViewHolder<CrutchPointItem, PlainViewBinding>(binding)
