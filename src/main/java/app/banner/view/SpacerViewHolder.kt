/*
 * Holds a CrutchVerticalItem row with its binding and no binding logic of its own.
 */
package app.banner.view

import adapter.FlexibleBindingViewHolder
import app.settings.items.CrutchVerticalItem
import app.ui.binding.PlainViewSecondBinding

class SpacerViewHolder(binding: PlainViewSecondBinding) :
    FlexibleBindingViewHolder<CrutchVerticalItem, PlainViewSecondBinding>(binding)
