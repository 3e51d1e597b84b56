/*
 * Tells ListAdapter when two FlexibleItems are the same row, whether that row changed, and what
 * payload to send with the change.
 */
package adapter

import androidx.recyclerview.widget.DiffUtil

class FlexibleItemDiffCallback : DiffUtil.ItemCallback<FlexibleItem>() {
    final override fun areItemsTheSame(oldItem: FlexibleItem, newItem: FlexibleItem): Boolean {
        // Items of different classes never match, so the item's own check only ever compares items
        // of one class.
        if (oldItem.viewType != newItem.viewType) {
            return false
        }

        return oldItem.isSameItem(newItem)
    }

    final override fun areContentsTheSame(oldItem: FlexibleItem, newItem: FlexibleItem): Boolean {
        if (oldItem === newItem) {
            return true
        }

        if (oldItem.viewType != newItem.viewType) {
            return false
        }

        return oldItem.isContentSame(newItem)
    }

    final override fun getChangePayload(oldItem: FlexibleItem, newItem: FlexibleItem): Any? {
        val payload = HashMap<Any, Any?>()
        // The new item always travels under the old item's class-name key. The item's own entries
        // are added after it and replace it if they use that same key.
        payload[oldItem.className()] = newItem
        oldItem.getChangePayload(newItem)?.let(payload::putAll)
        return payload
    }
}
