/*
 * Lets the user reorder pinned sport rows in the RecyclerView by dragging through ItemTouchHelper.
 * getMovementFlags enables vertical drag only for pinned SportItemViewHolder rows, and no row can
 * be swiped. onMove shifts the adapter's current list in place and notifies the move. onMoved then
 * saves the pinned ids in their new order to the ListController, whose itemsState feeds viewItems.
 */
package app.ui.configureSports

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.ui.sport.SportItemViewHolder
import java.util.Collections
import listdiff.DiffListAdapter

class SportsDragCallback(
    val adapter: DiffListAdapter,
    val configureSportsViewModel: ConfigureSportsViewModel
) : ItemTouchHelper.Callback() {

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // Zero flags block both drag and swipe for unpinned rows and for other view holders.
        var flags = 0
        val item = (viewHolder as? SportItemViewHolder)?.item

        if (item?.isPinned == true) {
            flags = ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)
        }

        return flags
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val sourceItem = (viewHolder as? SportItemViewHolder)?.item

        val targetItem = (target as? SportItemViewHolder)?.item

        // Both rows must be pinned, so a drag never crosses into unpinned rows.
        if (sourceItem?.isPinned == true && targetItem?.isPinned == true) {
            val items = adapter.differ.readonlyList

            val targetPosition = target.absoluteAdapterPosition
            val sourcePosition = viewHolder.absoluteAdapterPosition

            // move the item one step at a time so the items in between shift by one
            adapter.differ.also { asyncDiffer ->
                runCatching {
                    // For source 1 and target 4, the swaps (1,2), (2,3) and (3,4) carry the item
                    // to 4, and the rows from 2 to 4 shift up by one.
                    if (sourcePosition < targetPosition) {
                        for (i in sourcePosition until targetPosition) {
                            Collections.swap(items, i, i + 1)
                        }
                    } else {
                        // For source 4 and target 1, the swaps (4,3), (3,2) and (2,1) carry the
                        // item to 1.
                        for (i in sourcePosition downTo (targetPosition + 1)) {
                            Collections.swap(items, i, i - 1)
                        }
                    }
                }.onSuccess {
                    // This runs only if no swap threw; runCatching swallows any exception.
                    adapter.notifyItemMoved(sourcePosition, targetPosition)
                }
            }

            return true
        }

        return false
    }

    override fun onMoved(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        fromPos: Int,
        target: RecyclerView.ViewHolder,
        toPos: Int,
        x: Int,
        y: Int
    ) {
        // onMoved runs only after onMove has returned true.
        super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y)

        // save the new order of the pinned sports
        val items = adapter.differ.readonlyList
            .filterIsInstance<app.sports.items.ConfigurableSportItem>()
            .filter { it.isPinned }
            .map { it.sport.id }

        // Unpinned items are dropped, and the ids keep their list order.
        configureSportsViewModel.configureSportsRepository.setItems(ArrayList(items))
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // swiping is disabled by the movement flags
    }
}
