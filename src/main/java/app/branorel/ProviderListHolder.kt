/*
 * Shows a titled horizontal list of provider items inside a parent list. The holder gives itself
 * to its FlexibleItemAdapter and implements AuthView by forwarding each call to the AuthView
 * passed to bind, so events reach the parent callback through it. Until bind, or when the callback
 * isn't an AuthView, those calls are dropped.
 */
package app.branorel

import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItemAdapter
import adapter.className
import app.items.live.NestedListItem
import app.match2.Provider
import app.ui.binding.MainFiltersItemBinding
import app.util.disableOverScrollBelowApi31
import app.util.getItemContext
import app.util.itemContext
import androidx.recyclerview.widget.RecyclerView
import authView.AuthView
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import model.Match

class ProviderListHolder(
    binding: MainFiltersItemBinding,
) : FlexibleBindingViewHolder<NestedListItem, MainFiltersItemBinding>(binding), AuthView {

    /**
     * Created once per holder, so nested items stay until the next setItems replaces them.
     */
    private val adapter = FlexibleItemAdapter(this)

    private var callback: AuthView? = null
    init {
        with(binding) {
            // The header title is fixed, and bind never changes it.
            headerView.setTitle("Available providers".toTextWrapper())

            this@ProviderListHolder.itemContext

            recyclerView.run {
                // A horizontal row of provider chips, as in BannerListViewHolder.
                layoutManager = WrappedLinearLayoutManager(this@ProviderListHolder.itemContext, RecyclerView.HORIZONTAL)
                adapter = this@ProviderListHolder.adapter

                disableOverScrollBelowApi31()
            }
        }
    }

    override fun bind(item: NestedListItem, callback: Any?, payloads: HashMap<Any?, Any?>) {
        val newItem = payloads[className(item)] as? NestedListItem ?: item
        this.callback = callback as? AuthView

        // Each bind replaces the whole nested list, using the payload item's items when a payload
        // is present.
        adapter.setItems(newItem.items)
    }

    override fun refresh() {
        callback?.refresh()
    }

    override fun showError(provider: Provider) {
        callback?.showError(provider)
    }

    override fun showStatus(match: Match, hasOnDemand: Boolean) {
        callback?.showStatus(match, hasOnDemand)
    }

    override fun updateState(match: Match, autoChooseResolution: Boolean) {
        callback?.updateState(match, autoChooseResolution)
    }
}
