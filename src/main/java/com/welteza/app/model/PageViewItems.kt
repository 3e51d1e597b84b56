/*
 * Pairs ViewPager2 page items with a predicate that picks the page to show. submit pushes the
 * items into the adapter, then may move the pager to that page.
 */
package com.welteza.app.model

import adapter.FlexiblePageAdapter
import adapter.FlexiblePageItem
import androidx.viewpager2.widget.ViewPager2

class PageViewItems(
    val items: List<FlexiblePageItem>,
    private val toPosition: FlexiblePageItem.() -> Boolean = { false },
    private val smoothScroll: Boolean = false,
) {

    fun submit(
        adapter: FlexiblePageAdapter?,
        needScroll: Boolean,
        viewPager2: ViewPager2?
    ) {
        adapter ?: return
        adapter.setItems(items)
        viewPager2 ?: return
        // The last item matching toPosition wins
        val position = if (needScroll) {
            items.indexOfLast { it.toPosition() }
        } else {
            -1
        }
        // Skips the move when nothing matches or the pager already shows that page. For example,
        // matches at 1 and 3 with current item 1 scroll to 3.
        if (position != -1 && position != viewPager2.currentItem) {
            viewPager2.setCurrentItem(position, smoothScroll)
        }
    }

    companion object {
        /**
         * Shared instance with no items whose default predicate never matches, so submit never
         * scrolls.
         */
        val empty = PageViewItems(emptyList())
    }

}
