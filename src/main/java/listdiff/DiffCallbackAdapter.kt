/*
 * Lets DiffUtil compare two list snapshots by passing each pair of positions to the item callback
 * in the differ's config. List sizes come straight from the lists. Nulls are handled here, so the
 * item callback only ever receives two non-null items.
 */
package listdiff

import androidx.recyclerview.widget.DiffUtil

/**
 * [DiffUtil.Callback] 的适配器.
 */
internal class DiffCallbackAdapter<T>(
    private val oldItems: List<T>,
    private val newItems: List<T>,
    private val differ: AsyncListDiffer<T>,
) : DiffUtil.Callback() {
    override fun getNewListSize(): Int {
        return newItems.size
    }

    override fun getOldListSize(): Int {
        return oldItems.size
    }

    /**
     * Two nulls count as the same item. A null paired with a non-null item throws AssertionError
     * inside calculateDiff on the background thread, so that diff's result is never posted.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]
        return if (oldItem != null && newItem != null) {
            return differ.config.itemCallback.areItemsTheSame(
                oldItem, newItem
            )
        } else if (oldItem == null && newItem == null) true
        else throw AssertionError()
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]
        // Unlike areItemsTheSame, a null paired with a non-null item returns false here instead of throwing.
        return if (oldItem != null && newItem != null) {
            return differ.config.itemCallback.areContentsTheSame(
                oldItem, newItem
            )
        } else oldItem == null && newItem == null
    }

    /**
     * DiffUtil asks for a payload only for pairs whose items match but whose contents differ. Two
     * nulls never get here because their contents count as equal.
     */
    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]
        return if (oldItem != null && newItem != null) {
            differ.config.itemCallback.getChangePayload(oldItem, newItem)
        } else throw AssertionError()
    }
}
