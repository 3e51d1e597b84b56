/*
 * Hosts a horizontal nested list of not-finished transactions inside one outer row. The inner
 * FlexibleItemAdapter is handed this holder, which implements both ItemListener and
 * SelectorResultListener and forwards each call to the listeners that the outer binding context
 * supplied at the last bind.
 */
package app.braneVan

import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.FlexibleItemAdapter
import adapter.className
import app.balance.items.NotFinishedTransactionsItem
import app.listeners.ItemListener
import app.uicore.CenterSnapHelper
import app.ui.binding.CustomDualRecyclerBinding
import app.util.disableOverScrollBelowApi31
import app.util.getItemContext
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import model.Transaction
import selector.SelectorBundle
import selector.SelectorResultListener

class TransactionListViewHolder(
    binding: CustomDualRecyclerBinding,
) : FlexibleBindingViewHolder<NotFinishedTransactionsItem, CustomDualRecyclerBinding>(binding),
    ItemListener,
    SelectorResultListener {

    private var selectorListener: SelectorResultListener? = null
    private var listener: ItemListener? = null

    /**
     * Created once per holder and kept for its lifetime; each bind only replaces the items it
     * shows.
     */
    private val adapter = FlexibleItemAdapter(this)

    init {
        val recyclerView = binding.secondaryRecyclerView

        recyclerView.disableOverScrollBelowApi31()
        getItemContext()
        recyclerView.layoutManager = WrappedLinearLayoutManager(getItemContext(), androidx.recyclerview.widget.RecyclerView.HORIZONTAL)
        recyclerView.adapter = adapter
        CenterSnapHelper().attachToRecyclerView(recyclerView)
    }

    override fun bind(item: FlexibleItem, bindingContext: Any?, payloads: HashMap<Any?, Any?>) {
        val item = payloads[item.className()] as? NotFinishedTransactionsItem ?: (item as NotFinishedTransactionsItem)
        // Each safe cast yields null when the context lacks that interface, and the matching
        // forwarded calls then do nothing.
        selectorListener = bindingContext as? SelectorResultListener
        listener = bindingContext as? ItemListener

        // The whole inner list is replaced on every bind, including binds driven by a payload.
        adapter.setItems(item.items)
    }

    override fun onItemSelected(transaction: Transaction) {
        listener?.onItemSelected(transaction)
    }

    override fun onItemRemoved(transaction: Transaction) {
        listener?.onItemRemoved(transaction)
    }

    override fun deliverResult(result: Any?, selectorBundle: SelectorBundle) {
        selectorListener?.deliverResult(result, selectorBundle)
    }
}
