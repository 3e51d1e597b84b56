/*
 * Applies a finished diff on the main thread, but only if its generation is still the latest
 * scheduled. Otherwise the result, the list and the commit callback are all dropped.
 */
package listdiff

import androidx.recyclerview.widget.DiffUtil

/**
 * 直接更新列表的任务.
 * [DiffUtil.DiffResult]
 */
internal class ResultApplier<T>(
    private val differ: AsyncListDiffer<T>,
    private val generation: Int,
    private val newList: List<T>,
    private val result: DiffUtil.DiffResult,
    private val commitCallback: Runnable?,
) : Runnable {

    override fun run() {
        if (differ.maxScheduledGeneration == generation) {
            val previousList: ArrayList<T> = ArrayList(differ.readonlyList)
            // The list is swapped before dispatch, so adapter callbacks triggered by the updates
            // already read the new items.
            differ.readonlyList = newList
            result.dispatchUpdatesTo(differ.updateCallback)
            differ.finishUpdate(previousList, commitCallback)
        }
    }

}
