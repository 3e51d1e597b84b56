/*
 * Compares two page lists by item id for DiffUtil.calculateDiff, so a page keeps its position and
 * fragment for as long as its id stays the same.
 */
package adapter

import androidx.recyclerview.widget.DiffUtil

class FlexiblePageDiffCallback(
    private val oldList: List<FlexiblePageItem>,
    private val newList: List<FlexiblePageItem>,
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    final override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]

        // The same instance counts as a match without calling getItemId.
        if (oldItem === newItem) {
            return true
        }

        return oldItem.getItemId() == newItem.getItemId()
    }

    final override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]

        if (oldItem === newItem) {
            return true
        }

        // Contents count as equal whenever the ids match, so a page whose id is unchanged gets no
        // change notification.
        return oldItem.getItemId() == newItem.getItemId()
    }

    final override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]

        val payload = HashMap<String, FlexiblePageItem>()
        // Uses the same key form as the item adapter's payload: the old item's class name mapped
        // to the new item.
        payload[oldItem.javaClass.name] = newItem
        return payload
    }
}
