/*
 * Holds the item comparison callback and the executor that runs diffs in the background. The
 * builder's companion keeps one pool shared by all adapters, which DiffListAdapter creates on
 * first use.
 */
package listdiff

import adapter.FlexibleItemDiffCallback
import androidx.recyclerview.widget.DiffUtil
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService

internal class AsyncDifferConfig<T>(
    /**
     * 比较 Item 的回调.
     */
    val itemCallback: DiffUtil.ItemCallback<T>,

    /**
     * 执行 diff 计算的后台线程执行者.
     */
    val backgroundThreadExecutor: Executor,
) {
    class Builder<T> constructor(itemCallback: FlexibleItemDiffCallback) {

        @Suppress("UNCHECKED_CAST")
        val itemCallback: DiffUtil.ItemCallback<T> = itemCallback as DiffUtil.ItemCallback<T>

        companion object {
            // Callers hold this lock while reading or setting executor, so two adapters built at
            // once cannot each create a pool.
            val lock = Any()

            /**
             * 所有实例共用的后台线程池, 首次使用时创建.
             */
            var executor: ExecutorService? = null
        }
    }
}
