/*
 * Runs on the background executor. It compares the two snapshots through DiffCallbackAdapter, then
 * posts a ResultApplier to the main thread. The applier carries the new list, the result and the
 * generation this task was scheduled under, and stale results are dropped there.
 */
package listdiff

import androidx.recyclerview.widget.DiffUtil

/**
 * 计算 diff 的任务。
 */
internal class DiffTask<T>(
    private val oldList: List<T>,
    private val newList: List<T>,
    private val differ: AsyncListDiffer<T>,
    private val maxGeneration: Int,
    private val commitCallback: Runnable?,
) : Runnable {

    override fun run() {
        val result: DiffUtil.DiffResult = DiffUtil.calculateDiff(DiffCallbackAdapter(oldList, newList, differ)) // 计算得到差异
        val applier: Runnable = ResultApplier(
            differ,
            maxGeneration,
            newList,
            result,
            commitCallback
        ) // 直接更新列表的任务
        AsyncListDiffer.mainThreadExecutor.execute(applier)
    }
}
