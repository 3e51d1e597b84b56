/*
 * Finds the last list entry whose LongStringMatcher accepts an OrdinarItem's match id and stake
 * apid. It then smooth-scrolls the RecyclerView there, after setting either wrapped layout manager
 * to scroll to top at speed 100.
 */
package app.stake.view

import adapter.FlexibleItem
import adapter.FlexibleItemAdapter
import adapter.ScrollPosition
import androidx.recyclerview.widget.RecyclerView
import app.support.chat.LongStringMatcher
import com.welteza.app.model.OrdinarItem
import com.welteza.app.uiCore.listCore.WrappedGridLayoutManager
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager

/**
 * Helper class to scroll to item in FlexibleItemAdapter.
 * Item must implement [LongStringMatcher]
 */
object ScrollToItemHelper {
    fun scrollToItem(list: List<FlexibleItem>, item: OrdinarItem, view: RecyclerView?): Boolean {
        // An empty list, a missing view or a missing layout manager returns false without
        // scrolling.
        if (list.isEmpty()) return false
        if (view == null) return false
        val layoutManager = view.layoutManager ?: return false

        // Scroll mode and speed are set before the search, so they change even when no item
        // matches.
        if (layoutManager is WrappedLinearLayoutManager) {
            layoutManager.scrollMode = ScrollPosition.TO_TOP
            layoutManager.scrollSpeed = 100f
        } else if (layoutManager is WrappedGridLayoutManager) {
            layoutManager.scrollMode = ScrollPosition.TO_TOP
            layoutManager.scrollSpeed = 100f
        }

        // Position of the last matching item, or -1
        val position = list.withIndex().fold(-1) { acc, item1 ->
            val matcher = item1.value as? LongStringMatcher ?: return@fold acc

            // Entries that are not matchers keep the accumulator, and each match overwrites it, so
            // matches at indices 2 and 5 give 5.
            if (matcher.accepts(
                    item.match.id,
                    item.stake.apid,
                )
            ) item1.index else acc
        }
        return if (position != RecyclerView.NO_POSITION) {
            view.smoothScrollToPosition(position)
            true
        } else {
            false
        }

    }

    fun scrollToItemInAdapter(adapter: FlexibleItemAdapter, ordinarItem: OrdinarItem, view: RecyclerView?): Boolean = scrollToItem(adapter.currentList, ordinarItem, view)

}
