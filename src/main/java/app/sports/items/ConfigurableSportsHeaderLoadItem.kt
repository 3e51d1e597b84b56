/*
 * Supplies the shimmering placeholder title of the configure-sports list while it loads. It is
 * inflated from item_configurable_sports_header_load into a ShimmerBinding2 held by
 * CounterViewHolder.
 */
package app.sports.items

import adapter.FlexibleBindingViewHolder
import adapter.ViewBindingItem
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.ShimmerBinding2
import app.ui.sport.CounterViewHolder
import com.facebook.shimmer.ShimmerFrameLayout
import com.welteza.app.bet.R

/**
 * The placeholder title while the sports load; one shared instance.
 */
object ConfigurableSportsHeaderLoadItem : ViewBindingItem<ShimmerBinding2>() {

    /**
     * The cast requires the layout's root to be a ShimmerFrameLayout; any other root throws
     * ClassCastException.
     */
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ShimmerBinding2 =
        ShimmerBinding2(inflater.inflate(R.layout.item_configurable_sports_header_load, parent, false) as ShimmerFrameLayout)

    override fun createBindingViewHolder(binding: ShimmerBinding2): FlexibleBindingViewHolder<*, *> =
        CounterViewHolder(binding)
}
