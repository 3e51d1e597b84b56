/*
 * Serves a ViewPager2 with one fragment per FlexiblePageItem, using each item's id as the stable
 * id that ties a page to its fragment. setItems diffs the old and new lists by id and dispatches
 * the changes. A bind with payloads asks the page's already added fragment to refresh itself, if
 * that fragment implements PayloadRefreshable, instead of rebinding it.
 */
package adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.adapter.FragmentViewHolder
import utils.ListUtils

class FlexiblePageAdapter(
    fragment: Fragment,
    items: List<FlexiblePageItem>,
) : FragmentStateAdapter(fragment) {

    /**
     * FragmentStateAdapter(fragment) hosts the pages in this child manager, so tag lookups are
     * made here.
     */
    private val fragmentManager: FragmentManager = fragment.childFragmentManager

    private var items: List<FlexiblePageItem> = items

    final override fun getItemCount(): Int {
        return items.size
    }

    final override fun getItemId(position: Int): Long {
        // NO_POSITION (-1) maps to NO_ID instead of indexing the list.
        return if (position != RecyclerView.NO_POSITION) items[position].getItemId() else RecyclerView.NO_ID
    }

    final override fun containsItem(itemId: Long): Boolean {
        // This is a linear scan. An id that no longer appears in the list lets the base class drop
        // that page's fragment.
        return items.any { it.getItemId() == itemId }
    }

    fun getItem(position: Int): FlexiblePageItem? {
        return ListUtils.getOrNull(position, items)
    }

    final override fun createFragment(position: Int): Fragment {
        return items[position].getFragment()
    }

    final override fun onBindViewHolder(holder: FragmentViewHolder, position: Int, payloads: MutableList<Any?>) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }
        // FragmentStateAdapter adds each page fragment under the tag "f" followed by its item id.
        val tag = "f" + holder.itemId
        val fragment = fragmentManager.findFragmentByTag(tag)

        // Pages whose fragment is not yet added, or cannot refresh, take the normal bind path.
        if (fragment == null || fragment !is PayloadRefreshable) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }

        val payloadMap = HashMap<Any?, Any?>()
        for (payload in payloads) {
            val map = payload as? HashMap<*, *> ?: continue
            for ((key, value) in map) {
                payloadMap[key] = value
            }
        }

        fragment.refresh()
    }

    fun setItems(newItems: List<FlexiblePageItem>) {
        val diff = FlexiblePageDiffCallback(
            oldList = items,
            newList = newItems,
        )

        // The new list is assigned before dispatch, so the item count and ids read during the
        // notifications already match it.
        items = newItems
        val diffResult = DiffUtil.calculateDiff(diff)
        diffResult.dispatchUpdatesTo(AdapterListUpdateCallback(this))
    }
}
