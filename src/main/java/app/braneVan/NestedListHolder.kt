/*
 * Shows a titled horizontal list of bonus items by feeding BonusesHeaderItem.list into a nested
 * FlexibleItemAdapter. The holder gives itself to that adapter as its NavCmdEvents listener and
 * forwards each navigate call to the listener supplied at bind. Child taps therefore reach the
 * outer screen without the adapter being rebuilt.
 */
package app.braneVan

import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItemAdapter
import adapter.className
import app.balance.items.BonusesHeaderItem
import app.profile.header.NavCmdEvents
import app.ui.binding.ListWithTitleBinding
import app.util.disableOverScrollBelowApi31
import app.util.getItemContext
import app.util.setTextIfChanged
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import java.util.HashMap

class NestedListHolder(
    binding: ListWithTitleBinding
) : FlexibleBindingViewHolder<BonusesHeaderItem, ListWithTitleBinding>(binding), NavCmdEvents {
    /**
     * Replaced on every bind; navigation from child items is dropped while it is null.
     */
    var navigationListener: NavCmdEvents? = null
    /**
     * Created once per holder; bind only hands it new items.
     */
    val adapter = FlexibleItemAdapter(this)

    init {
        with(binding.recyclerView) {
            disableOverScrollBelowApi31()
            adapter = this@NestedListHolder.adapter
            getItemContext()
            layoutManager = WrappedLinearLayoutManager(getItemContext(), androidx.recyclerview.widget.RecyclerView.HORIZONTAL)
        }
    }

    override fun bind(item: BonusesHeaderItem, listener: Any?, payloads: HashMap<Any?, Any?>) {
        val viewModel = payloads[item.className] as? BonusesHeaderItem ?: item
        navigationListener = listener as? NavCmdEvents

        // The title shows the item count, for example "3" for three bonuses, not text taken from
        // the item.
        binding.titleText.setTextIfChanged(viewModel.list.size.toString())
        adapter.setItems(viewModel.list)
    }

    override fun navigate(source: String?, navCmd: NavCmd) {
        navigationListener?.navigate(source, navCmd)
    }
}
