/*
 * Feeds FlexibleItem lists to a RecyclerView through ListAdapter, which diffs them with
 * FlexibleItemDiffCallback. Each item's class-name hash serves as its view type. Holders are built
 * by the first current item of that type, then bound with the item, a shared bindingContext and a
 * merged payload map. Attach, detach and recycle events are passed on to the holder.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.viewbinding.ViewBinding
import utils.ListUtils

open class FlexibleItemAdapter(protected val bindingContext: Any? = null) : ListAdapter<FlexibleItem, FlexibleViewHolder<*>>(FlexibleItemDiffCallback()) {

    /**
     * Created from the first parent's context and reused for every later holder.
     */
    private var inflater: LayoutInflater? = null

    /** The list's new items, as the screens call it; [commitCallback] runs once the list shows them. */
    fun setItems(items: List<FlexibleItem>?, commitCallback: Runnable? = null) = submitList(items, commitCallback)

    final override fun getItemViewType(position: Int): Int {
        // An index outside currentList yields type 0, and if no current item has that type,
        // onCreateViewHolder falls back to MockItem.
        return ListUtils.getOrNull(position, currentList)?.viewType ?: 0
    }

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FlexibleViewHolder<*> {
        val inflater = this.inflater ?: LayoutInflater.from(parent.context).also {
            this.inflater = it
        }

        // A type that no current item has, for example one whose items left the list in the latest
        // submit, gets the placeholder MockItem holder instead of failing.
        val item = currentList.find { it.viewType == viewType } ?: MockItem.MOCK

        // Binding items inflate through their own binding. Other items inflate their layout
        // resource without attaching it to parent, as RecyclerView expects.
        return when (item) {
            is ViewBindingItem<*> -> {
                @Suppress("UNCHECKED_CAST")
                val bindingItem = item as ViewBindingItem<ViewBinding>
                bindingItem.createBindingViewHolder(bindingItem.inflateBinding(inflater, parent))
            }
            else -> {
                val layoutRes = item.getLayoutRes()
                val view = inflater.inflate(layoutRes, parent, false)
                item.createViewHolder(view)
            }
        }
    }

    final override fun onBindViewHolder(holder: FlexibleViewHolder<*>, position: Int) {
        // not use; use with payloads
    }

    final override fun onBindViewHolder(holder: FlexibleViewHolder<*>, position: Int, payloads: MutableList<Any>) {
        @Suppress("UNCHECKED_CAST")
        val typedHolder = holder as FlexibleViewHolder<*>

        val item = currentList[position] ?: return
        // Merge all map payloads into one map
        val payloadMap = HashMap<Any?, Any?>()
        // Later payloads overwrite earlier keys, so [{A=x}, {A=y, B=z}] merges to {A=y, B=z}. A
        // full rebind has no payloads, which leaves the map empty, and payloads that are not a
        // HashMap are skipped.
        for (payload in payloads) {
            val map = payload as? HashMap<*, *> ?: continue
            for ((key, value) in map) {
                payloadMap[key] = value
            }
        }
        typedHolder.bind(
            item = item,
            bindingContext = bindingContext,
            payloadMap = payloadMap
        )
    }

    final override fun onViewAttachedToWindow(holder: FlexibleViewHolder<*>) {
        super.onViewAttachedToWindow(holder)
        holder.onAttached()
    }

    final override fun onViewDetachedFromWindow(holder: FlexibleViewHolder<*>) {
        super.onViewDetachedFromWindow(holder)
        holder.onDetached()
    }

    final override fun onViewRecycled(holder: FlexibleViewHolder<*>) {
        super.onViewRecycled(holder)
        holder.onRecycled()
    }

    /** The call form its callers use for [submitList]. */
    fun updateItems(items: List<FlexibleItem>?) = submitList(items)
}
