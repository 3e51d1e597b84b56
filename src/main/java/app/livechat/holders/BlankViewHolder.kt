/*
 * Shows an empty-chat item's frame layout and adds no binding logic of its own.
 */
package app.livechat.holders

import adapter.FlexibleBindingViewHolder
import app.livechat.items.EmptyChatItem
import app.ui.binding.FrameHolderBinding

class BlankViewHolder(
    binding: FrameHolderBinding
) : FlexibleBindingViewHolder<EmptyChatItem, FrameHolderBinding>(binding)
