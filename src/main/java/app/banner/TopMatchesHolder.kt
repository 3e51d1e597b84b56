/*
 * Shows a titled horizontal list of items through a nested FlexibleItemAdapter. The holder passes
 * itself to that adapter as an ItemListView. addItem, removeItem and clear are forwarded to the
 * ItemListView taken from the latest bind's payload, so actions in the nested list reach the outer
 * screen. With no listener bound, the forwarded calls do nothing.
 */
package app.banner

import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.FlexibleItemAdapter
import adapter.className
import androidx.recyclerview.widget.RecyclerView
import app.items.main.MainTitledItemsItem
import app.briremex.FilterAction as ItemAction
import app.ui.binding.MainFiltersItemBinding
import app.util.disableOverScrollBelowApi31
import app.util.getItemContext
import com.welteza.app.bet.R
import com.welteza.app.model.textWrapper.EmptyTextWrapper
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import itemListener.ItemListView
import java.util.HashMap

class TopMatchesHolder(
    binding: MainFiltersItemBinding
) : FlexibleBindingViewHolder<MainTitledItemsItem, MainFiltersItemBinding>(binding), ItemListView {

    private var listener: ItemListView? = null

    private val adapter = FlexibleItemAdapter(this)

    init {
        getItemContext()
        val lm = WrappedLinearLayoutManager(getItemContext(), RecyclerView.HORIZONTAL)
        binding.recyclerView.layoutManager = lm
        binding.recyclerView.adapter = adapter

        binding.recyclerView.disableOverScrollBelowApi31()
    }

    override fun addItem(action: ItemAction) {
        listener?.addItem(action)
    }

    override fun removeItem(action: ItemAction) {
        listener?.removeItem(action)
    }

    override fun clear() {
        listener?.clear()
    }

    override fun bind(
        item: FlexibleItem,
        payload: Any?,
        payloads: HashMap<Any?, Any?>
    ) {
        val itemBase = item as MainTitledItemsItem
        val cleanItem = payloads[className(itemBase)] as? MainTitledItemsItem
        val item = cleanItem ?: itemBase

        // A payload that is not an ItemListView clears the listener, so the nested actions stop
        // being forwarded.
        listener = payload as? ItemListView
        // Each bind passes the full item.list to the nested adapter.
        adapter.setItems(item.list)

        // An EmptyTextWrapper title falls back to the top_matches string resource. Any other
        // title, even one holding blank text, is shown as given.
        val defaultTitle = if (item.titleTW is EmptyTextWrapper) {
            R.string.top_matches.toTextWrapper()
        } else {
            item.titleTW
        }
        binding.headerView.setTitle(defaultTitle)
    }
}
