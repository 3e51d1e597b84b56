/*
 * Wraps a list for a FlexibleItemAdapter and can scroll a RecyclerView to a chosen item. The
 * scroll logic runs in the submitList completion callback, so positions refer to the newly applied
 * list.
 */
package com.welteza.app.model

import androidx.recyclerview.widget.RecyclerView

import adapter.FlexibleItem
import adapter.FlexibleItemAdapter
import adapter.ScrollPosition

import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager

class ViewItems(
    private val items: List<FlexibleItem>,
    private val toPosition: (FlexibleItem) -> Boolean = { false },
    private val smoothScrollDirection: ScrollPosition = ScrollPosition.DEFAULT
) {
    companion object {
        /**
         * Shared instance with no items and a target check that never matches.
         */
        val empty = ViewItems(emptyList())
    }
    fun submit(adapter: FlexibleItemAdapter, needScroll: Boolean, recyclerView: RecyclerView?) {
        // Without a RecyclerView or a scroll request, the list is only submitted.
        if (recyclerView != null && needScroll) {
            adapter.submitList(items) {
                // The last matching item is the scroll target
                var position = -1
                items.forEachIndexed { index, item ->
                    if (toPosition(item)) position = index
                }
                if (position == -1) return@submitList

                val layoutManger = recyclerView.layoutManager
                // Scrolling is tuned and performed only with a WrappedLinearLayoutManager. Other
                // managers get no scroll.
                if (layoutManger !is WrappedLinearLayoutManager) return@submitList

                layoutManger.scrollMode = smoothScrollDirection
                val firstVisibleItemPosition = layoutManger.findFirstVisibleItemPosition()
                val lastVisibleItemPosition = layoutManger.findLastVisibleItemPosition()

                // Both lookups return -1 when nothing is visible. If the target is already on
                // screen, for example position 5 within 3..8, the scroll speed is set to 100f
                // before scrolling.
                if (firstVisibleItemPosition != -1 &&
                        lastVisibleItemPosition != -1 &&
                        position in firstVisibleItemPosition..lastVisibleItemPosition) {
                    layoutManger.scrollSpeed = 100f
                }
                recyclerView.smoothScrollToPosition(position)
            }
        } else {
            adapter.submitList(items)
        }
    }
}
