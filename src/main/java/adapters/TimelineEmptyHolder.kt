/*
 * Holder for LoadItem rows that adds no bind logic beyond its base class.
 */
package adapters

import adapter.FlexibleBindingViewHolder
import app.match.items.LoadItem
import app.ui.binding.FrameRootBinding2

class TimelineEmptyHolder(binding: FrameRootBinding2) : FlexibleBindingViewHolder<LoadItem, FrameRootBinding2>(binding)
