package itemListener

import app.briremex.FilterAction

/**
 * Operations for changing a displayed list of FilterAction, including clearing it entirely.
 */
interface ItemListView {
    fun addItem(item: FilterAction)
    fun removeItem(item: FilterAction)
    fun clear()
}
