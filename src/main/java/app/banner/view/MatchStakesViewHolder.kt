package app.banner.view

import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import androidx.viewbinding.ViewBinding
import app.settings.items.MatchStakesItem
import com.welteza.app.uiCore.widget.MatchStakesView
import model.Match

/**
 * Base of the match row holders: keeps the bound match and resets the stakes row's scroll when
 * the holder is bound to another match.
 */
abstract class MatchStakesViewHolder<Item : MatchStakesItem<*>, VB : ViewBinding>(
    binding: VB,
    private val stakesView: MatchStakesView
) : FlexibleBindingViewHolder<Item, VB>(binding) {

    /** The match of the last bind; null before the first. */
    var currentKey: Match? = null
    var match: Match?
        get() = currentKey
        set(value) { currentKey = value }

    @Suppress("UNCHECKED_CAST")
    override fun bind(item: FlexibleItem, bindingContext: Any?, payloadMap: HashMap<Any?, Any?>) {
        bind(item as Item, bindingContext, payloadMap as HashMap<Any, Any>)
    }

    open fun bind(item: Item, listener: Any?, payloads: HashMap<Any, Any>) {
    }

    /** A recycled row keeps its scroll for the same match and starts at the left for another one. */
    fun restoreScroll(previousMatchId: Long?) {
        if (previousMatchId != currentKey?.id) {
            stakesView.getScrollView().scrollTo(0, 0)
        }
    }
}
