/*
 * Supplies one placeholder row of the configure-sports list while it loads. The row is inflated
 * from item_configurable_sport_load into an EmptyFrameBinding held by an EventViewHolder.
 */
package app.sports.items

import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.ViewBindingItem
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ui.binding.EmptyFrameBinding
import app.ui.sport.EventViewHolder
import com.welteza.app.bet.R

/**
 * A placeholder sport row while the sports load; the number tells the rows apart.
 */
class ConfigurableSportLoadItem(val number: Int) : ViewBindingItem<EmptyFrameBinding>() {

    /**
     * Rows match only by number, so placeholders that look alike stay distinct items; for example,
     * numbers 0, 1 and 2 give three separate rows.
     */
    override fun isSameItem(otherItem: FlexibleItem): Boolean =
        otherItem is ConfigurableSportLoadItem && otherItem.number == number

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): EmptyFrameBinding =
        EmptyFrameBinding(inflater.inflate(R.layout.item_configurable_sport_load, parent, false) as FrameLayout)

    override fun createBindingViewHolder(binding: EmptyFrameBinding): FlexibleBindingViewHolder<*, *> =
        EventViewHolder(binding)
}
