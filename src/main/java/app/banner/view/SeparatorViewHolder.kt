package app.banner.view

import adapter.FlexibleBindingViewHolder
import app.settings.items.NeedAuthItem
import app.ui.binding.FrameHostBinding

/**
 * Shows its layout unchanged and sets nothing per item.
 */
class SeparatorViewHolder(
    binding: FrameHostBinding
) : FlexibleBindingViewHolder<NeedAuthItem, FrameHostBinding>(binding)
