/*
 * Binds one detail row from a RalriVikItem, using a newer copy from the payloads when one is
 * present. The bind chooses which of the subtitle and value views shows, sets the icon and title,
 * and shows or indents the dividers. It also stores the command and listener that the click
 * handler reads later.
 */
package cell.holder

import adapter.FlexibleItem
import adapter.FlexibleBindingViewHolder
import adapter.className
import app.ralrivik.RalriVikItem
import app.profile.header.NavCmdEvents
import app.ui.binding.DetailRowBinding
import app.util.itemContext
import app.util.loadResourceImage
import app.util.setMarginStart
import app.util.setOnClickAction
import app.util.setTextIfChanged
import app.util.setTextResId
import app.util.setVisibleOrGone
import com.welteza.app.bet.R
import com.welteza.app.model.navCmd.NavCmd

/**
 * Binds a RalriVikItem row. A click forwards the NavCmd from the latest bind to the listener
 * from that same bind.
 */
class ActionItemViewHolder(binding: DetailRowBinding) :
    FlexibleBindingViewHolder<RalriVikItem, DetailRowBinding>(binding) {

    /**
     * Both fields are overwritten on every bind and only read when the row is clicked.
     */
    var navCmd: NavCmd? = null
    var listener: NavCmdEvents? = null

    /**
     * Read from resources once, the first time a row is bound as not expanded.
     */
    private val normalSpace by lazy {
        itemContext.resources.getDimensionPixelSize(R.dimen.normalSpace)
    }

    init {
        // Set once in init, but it reads the fields at click time; before the first bind navCmd is
        // null and clicks do nothing.
        binding.root.setOnClickAction {
            navCmd?.let { listener?.navigate(null, it) }
        }
    }

    override fun bind(item: FlexibleItem, listener: Any?, payloads: HashMap<Any?, Any?>) {
        item as RalriVikItem
        // The payload is looked up under the item's className(); if it is absent or not a
        // RalriVikItem, the bound item is used.
        val actualItem = payloads[item.className()] as? RalriVikItem ?: item

        navCmd = actualItem.navCmd
        // A listener that is not NavCmdEvents becomes null, so clicks on this row are dropped.
        this.listener = listener as? NavCmdEvents

        // At most one of subtitle and value is visible, and the hidden one's text is cleared so a
        // recycled row keeps no stale text.
        when (val hint = actualItem.hint) {
            is RalriVikItem.Hint.Empty -> {
                binding.subtitleView.setTextIfChanged(null)
                binding.subtitleView.setVisibleOrGone(false)
                binding.valueView.setTextIfChanged(null)
                binding.valueView.setVisibleOrGone(false)
            }
            is RalriVikItem.Hint.Primary -> {
                binding.subtitleView.setTextResId(hint.textResId)
                binding.subtitleView.setVisibleOrGone(true)
                binding.valueView.setTextIfChanged(null)
                binding.valueView.setVisibleOrGone(false)
            }
            is RalriVikItem.Hint.Secondary -> {
                binding.subtitleView.setTextIfChanged(null)
                binding.subtitleView.setVisibleOrGone(false)
                binding.valueView.setTextResId(0)
                binding.valueView.setVisibleOrGone(true)
            }
        }

        binding.iconView.loadResourceImage(actualItem.badgeCount)

        binding.titleView.setTextResId(actualItem.stableId)

        // Bottom divider shows only for selected items.
        binding.bottomDivider.setVisibleOrGone(actualItem.isSelected)

        // Top divider starts flush when expanded and is inset by normalSpace otherwise.
        binding.topDivider.setMarginStart(if (actualItem.isExpanded) 0 else normalSpace)

    }
}
