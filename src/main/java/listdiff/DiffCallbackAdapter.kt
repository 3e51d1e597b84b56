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
    override fun d(): Int {
        return newItems.size
    }

    override fun e(): Int {
        return oldItems.size
    }

    override fun a(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]
        // Two null items count as equal. A null paired with a non-null item throws AssertionError
        // instead of returning false.
        return if (oldItem != null && newItem != null) {
            return differ.config.itemCallback.a(
                oldItem, newItem
            )
        } else if (oldItem == null && newItem == null) true
        else throw AssertionError()
    }

    override fun b(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]
        // Unlike a, a null paired with a non-null item returns false here instead of throwing.
        return if (oldItem != null && newItem != null) {
            return differ.config.itemCallback.b(
                oldItem, newItem
            )
        } else oldItem == null && newItem == null
    }

    override fun c(oldItemPosition: Int, newItemPosition: Int): Any? {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]
        // Any null item, even when both sides are null, throws AssertionError.
        return if (oldItem != null && newItem != null) {
            differ.config.itemCallback.c(oldItem, newItem)
        } else throw AssertionError()
    }
}
