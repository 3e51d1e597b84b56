/*
 * Shows a list of FlexibleItem in a RecyclerView and computes list changes off the main thread.
 * submitList applies easy cases at once: the same list, a null list or an empty current list.
 * Otherwise it hands a DiffTask to the shared two-thread pool, which posts a ResultApplier back to
 * the main looper. The differ's generation counter lets only the newest submission take effect.
 * Holders are built from the first shown item with the requested view type. Binding merges map
 * payloads before passing the item and listener to the holder.
 */
package listdiff

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import adapter.FlexibleItem
import adapter.FlexibleItemDiffCallback
import adapter.FlexibleViewHolder
import adapter.MockItem
import adapter.ViewBindingItem
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import java.util.HashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

open class DiffListAdapter(private val listener: Any?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var inflater: LayoutInflater? = null

    /** The horizontal scroll offset of each nested list, by its title (kept by the banner list holders). */
    val scrollOffsets = HashMap<String, Int>()

    /**
     * Each adapter has its own differ, but the executor is shared: the first adapter to take the
     * lock creates a fixed pool of two threads, and later ones reuse it. AdapterListUpdateCallback
     * turns the differ's insert, remove and change events into notify calls on this adapter.
     */
    internal val differ: AsyncListDiffer<FlexibleItem> = run {
        val builder = AsyncDifferConfig.Builder<FlexibleItem>(FlexibleItemDiffCallback())
        // 所有实例共用同一个后台线程池
        val executor: ExecutorService = synchronized(AsyncDifferConfig.Builder.lock) {
            AsyncDifferConfig.Builder.executor ?: Executors.newFixedThreadPool(2).also {
                AsyncDifferConfig.Builder.executor = it
            }
        }
        AsyncListDiffer(
            AsyncDifferConfig(builder.itemCallback, executor),
            AdapterListUpdateCallback(this)
        )
    }

    fun submitList(newList: List<FlexibleItem>?, commitCallback: Runnable?) {
        // incrementing generation means any currently-running diffs are discarded when they finish
        val runGeneration: Int = ++differ.maxScheduledGeneration
        // The check uses structural list equality, so a new list with equal items also skips the
        // diff. The generation was already incremented, so any diff still running is discarded as
        // well.
        if (newList == differ.readonlyList) { // nothing to do
            commitCallback?.run()
            return
        }
        // This snapshot of the shown list is taken before any branch replaces readonlyList, and it
        // is what finishUpdate receives.
        val previousList: ArrayList<FlexibleItem> = ArrayList(differ.readonlyList)
        val updateCallback: ListUpdateCallback = differ.updateCallback
        if (newList == null) {
            // The size is read before clearing; for example, 5 current items give onRemoved(0, 5).
            val countRemoved: Int = differ.readonlyList.size
            differ.readonlyList = emptyList() // notify last, after list is updated
            updateCallback.onRemoved(0, countRemoved)
            differ.finishUpdate(previousList, commitCallback)
            return
        }
        // An empty current list needs no diff; for example, 3 new items give onInserted(0, 3)
        // synchronously.
        if (differ.readonlyList.isEmpty()) {
            // fast simple first insert
            differ.readonlyList = newList // notify last, after list is updated
            updateCallback.onInserted(0, newList.size)
            differ.finishUpdate(previousList, commitCallback)
            return
        }
        // The diff runs against this snapshot. readonlyList is replaced later on the main thread
        // by ResultApplier, and only if no newer submit has arrived.
        val oldList: List<FlexibleItem> = differ.readonlyList
        // commitCallback runs only if this diff's result is applied. A submission that is
        // overtaken never calls it.
        differ.config.backgroundThreadExecutor.execute(
            DiffTask(
                oldList,
                newList,
                differ,
                runGeneration,
                commitCallback
            )
        )
    }

    override fun getItemCount(): Int {
        return differ.readonlyList.size
    }

    /**
     * A position past the end gives view type 0 instead of failing.
     */
    override fun getItemViewType(position: Int): Int {
        val item = differ.readonlyList.getOrNull(position)
        return item?.viewType ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The inflater is taken from the first parent's context and reused for every later holder.
        val inflater = inflater ?: LayoutInflater.from(parent.context)
            .also { inflater = it }
        // The holder comes from the first current item with this view type. If no such item is
        // present, MockItem.MOCK supplies the layout and the holder.
        val item = differ.readonlyList.firstOrNull { it.viewType == viewType } ?: MockItem.MOCK
        val resultView: FlexibleViewHolder<*> =
            if (item is ViewBindingItem<*>) {
                @Suppress("UNCHECKED_CAST")
                val bindingItem = item as ViewBindingItem<ViewBinding>
                bindingItem.createBindingViewHolder(bindingItem.inflateBinding(inflater, parent))
            } else {
                val itemView: View = inflater.inflate(item.getLayoutRes(), parent, false)
                item.createViewHolder(itemView)
            }
        return resultView
    }

    /**
     * RecyclerView binds through the three-argument overload below, which is overridden, so this
     * one only casts.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as FlexibleViewHolder<*>
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        // The cast holds because onCreateViewHolder returns only FlexibleViewHolder instances.
        // Each lifecycle hook is forwarded to the holder after the superclass call.
        holder as FlexibleViewHolder<*>
        super.onViewAttachedToWindow(holder)
        holder.onAttached()
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        holder as FlexibleViewHolder<*>
        super.onViewDetachedFromWindow(holder)
        holder.onDetached()
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        holder as FlexibleViewHolder<*>
        super.onViewRecycled(holder)
        holder.onRecycled()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        holder as FlexibleViewHolder<*>
        // A position outside the current list leaves the holder unbound.
        val item = differ.readonlyList.getOrNull(position) ?: return
        // Only HashMap payloads are merged, and other payload objects are ignored. A key repeated
        // across payloads keeps its last value, so {a=1} then {a=2} gives {a=2}. A full bind with
        // no payloads passes an empty map.
        val payloadResult: Map<Any, Any> = payloads
            .flatMap {
                val payloadMap = it as? HashMap<Any, Any> ?: return@flatMap emptyList()
                payloadMap.toList()
            }
            .associate { it.first to it.second }
        holder.bind(item, listener, HashMap<Any?, Any?>(payloadResult))
    }

}
