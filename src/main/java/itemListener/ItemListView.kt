package itemListener

import app.briremex.BrireMexItem

/**
 * Operations for changing a displayed list of BrireMexItem, including clearing it entirely.
 */
interface ItemListView {
    fun addItem(item: BrireMexItem)
    fun removeItem(item: BrireMexItem)
    fun clear()
}
