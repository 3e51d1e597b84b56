/*
 * Sets the grid span of each content item from the fragment's items adapter. A GridColumns item
 * with 1 to 6 columns takes a matching share of the row, and every other item takes the full row.
 */
package app.matchtab

import androidx.recyclerview.widget.GridLayoutManager
import app.events3.GridColumns
import utils.ListUtils

class TagSpanSizeLookup(private val owner: MatchTabFragment) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        val items = owner.itemsAdapter.currentList
        // A missing position or an item that is not GridColumns gets the full itemSpanCount.
        return when (val span = ListUtils.getOrNull(position, items) as? GridColumns) {
            null -> GridColumns.itemSpanCount
            else -> {
                val spanCount = span.columnCount
                if (spanCount < 1 || spanCount > 6) {
                    GridColumns.itemSpanCount
                } else {
                    // The division is an integer division. For example, if itemSpanCount were 6, a
                    // columnCount of 3 gives 2 spans and a columnCount of 4 gives 1.
                    GridColumns.itemSpanCount / spanCount
                }
            }
        }
    }
}
