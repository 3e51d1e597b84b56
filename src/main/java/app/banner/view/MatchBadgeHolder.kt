/*
 * Binds a loading placeholder row whose only view change is showing or hiding the divider from the
 * item's shimmer flag.
 */
package app.banner.view

import adapter.FlexibleBindingViewHolder
import adapter.className
import app.ui.binding.LinearViewBinding2
import app.settings.items.LoadingMatchItem
import app.util.setVisibleOrGone

class MatchBadgeHolder(binding: LinearViewBinding2) : FlexibleBindingViewHolder<LoadingMatchItem, LinearViewBinding2>(binding) {
    override fun bind(item: LoadingMatchItem, listener: Any?, payloads: HashMap<Any?, Any?>) {
        // Prefers a newer item stored in payloads under the class-name key, falling back to the
        // bound item when absent or of another type.
        val newItem = payloads[className(item)] as? LoadingMatchItem ?: item

        binding.dividerView.setVisibleOrGone(newItem.isShimmerEnabled)
    }
}
