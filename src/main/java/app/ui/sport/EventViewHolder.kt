/*
 * Holds an EmptyFrameBinding layout for a ConfigurableSportLoadItem and adds no binding logic
 * beyond the base holder.
 */
package app.ui.sport

import adapter.FlexibleBindingViewHolder
import app.sports.items.ConfigurableSportLoadItem
import app.ui.binding.EmptyFrameBinding

class EventViewHolder(binding: EmptyFrameBinding) :
    FlexibleBindingViewHolder<ConfigurableSportLoadItem, EmptyFrameBinding>(binding)
