/*
 * Declares one method that returns an ItemTouchHelper, or null.
 */
package listdiff

import androidx.recyclerview.widget.ItemTouchHelper

interface ConfigProvider {
    fun getLayoutManager(): ItemTouchHelper?
}
