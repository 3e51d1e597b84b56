package listcore

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** A row of an ItemsAdapter list, compared by identity and by content for list updates. */
interface ListItem {
    fun isItemTheSame(otherItem: ListItem): Boolean
    fun isContentTheSame(otherItem: ListItem): Boolean
}

/** A row that makes its own binding and view holder. */
abstract class BaseListItem<B : ViewBinding> : ListItem {
    abstract fun createBinding(inflater: LayoutInflater, parent: ViewGroup): B
    abstract fun createViewHolder(binding: B): BindingViewHolder<*, B>
}

abstract class BindingViewHolder<I : ListItem, B : ViewBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root) {
    /** payloads holds the changed items under payloadKeyOf, for a partial rebind. */
    abstract fun bind(item: I, ownerView: Any?, payloads: HashMap<Int, ListItem>)
}

/** The key a changed item goes under in a rebind's payloads: one per row class. */
fun payloadKeyOf(item: ListItem): Int = item.javaClass.name.hashCode()

/** A list of BaseListItem rows; each view holder gets ownerView when it binds. */
class ItemsAdapter(private val ownerView: Any?) : RecyclerView.Adapter<BindingViewHolder<ListItem, ViewBinding>>() {

    private var items: List<ListItem> = emptyList()

    fun submitItems(newItems: List<ListItem>) {
        val old = items
        items = newItems
        DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = old.size
            override fun getNewListSize() = newItems.size
            override fun areItemsTheSame(o: Int, n: Int) = old[o].isItemTheSame(newItems[n])
            override fun areContentsTheSame(o: Int, n: Int) = old[o].isContentTheSame(newItems[n])
            override fun getChangePayload(o: Int, n: Int): Any = newItems[n]
        }).dispatchUpdatesTo(this)
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = payloadKeyOf(items[position])

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ListItem, ViewBinding> {
        val prototype = items.first { payloadKeyOf(it) == viewType } as BaseListItem<ViewBinding>
        val binding = prototype.createBinding(LayoutInflater.from(parent.context), parent)
        return prototype.createViewHolder(binding) as BindingViewHolder<ListItem, ViewBinding>
    }

    override fun onBindViewHolder(holder: BindingViewHolder<ListItem, ViewBinding>, position: Int) =
        holder.bind(items[position], ownerView, HashMap())

    override fun onBindViewHolder(holder: BindingViewHolder<ListItem, ViewBinding>, position: Int, payloads: MutableList<Any>) {
        val changed = HashMap<Int, ListItem>()
        payloads.filterIsInstance<ListItem>().forEach { changed[payloadKeyOf(it)] = it }
        holder.bind(items[position], ownerView, changed)
    }
}
