/*
 * Holds a LoadMiniItem row over FrameWrapperBinding with no bind logic of its own.
 */
package app.banner.view

import adapter.FlexibleBindingViewHolder
import app.settings.items.LoadMiniItem
import app.ui.binding.FrameWrapperBinding

class SimpleViewHolder(binding: FrameWrapperBinding) :
    FlexibleBindingViewHolder<LoadMiniItem, FrameWrapperBinding>(binding)
