/*
 * Holds the state that the adapter, the background diff task and the main-thread applier share:
 * the shown list, the latest scheduled generation and the update callback. After each committed
 * change, listeners are told first and then the optional commit callback runs. MainThreadExecutor
 * posts to the main looper, so work handed to it runs on the UI thread.
 */
package listdiff

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.ListUpdateCallback
import java.util.concurrent.Executor

internal class AsyncListDiffer<T> constructor(
    val config: AsyncDifferConfig<T>,
    updateCallback: AdapterListUpdateCallback
) {

    val updateCallback: ListUpdateCallback = updateCallback

    /**
     * 当前展示的列表.
     */
    var readonlyList: List<T> = emptyList()

    fun finishUpdate(previousList: ArrayList<T>, commitCallback: Runnable?) {
        listeners.forEach {
            it.onCurrentListChanged()
        }
        commitCallback?.run()
    }

    private val listeners: MutableList<ListListener<T>> = ArrayList()

    /**
     * Each submitList call increments this value. A diff result is applied only if its generation
     * still equals it, so results from older submissions are dropped.
     */
    var maxScheduledGeneration: Int = 0

    /**
     * 主线程的执行者.
     */
    class MainThreadExecutor : Executor {
        val mHandler = Handler(Looper.getMainLooper())
        override fun execute(command: Runnable) {
            mHandler.post(command)
        }
    }

    interface ListListener<T> {
        fun onCurrentListChanged()
    }

    companion object {
        val mainThreadExecutor = MainThreadExecutor()
    }
}
