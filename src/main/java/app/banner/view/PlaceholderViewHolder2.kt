/*
 * Holds a LoadMaxItem row over FrameRootBinding with no bind logic.
 */
package app.banner.view

import adapter.FlexibleBindingViewHolder
import app.settings.items.LoadMaxItem
import app.ui.binding.FrameRootBinding

class PlaceholderViewHolder2(binding: FrameRootBinding) :
    FlexibleBindingViewHolder<LoadMaxItem, FrameRootBinding>(binding)
