/*
 * Shows a titled horizontal list of favourite matches, with the match count in the header. The
 * holder registers itself as the nested FavouritesAdapter's ItemSelectionListener. onSelect and
 * onBack only forward to the listener taken from the latest bind's payload, so taps on child cards
 * and on the header reach whoever bound the row last.
 */
package app.banner

import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.className
import androidx.recyclerview.widget.RecyclerView
import app.items.main.MainFavouritesItem
import app.briremex.FavouritesAdapter
import app.ui.binding.MainHeaderListBinding
import app.util.disableOverScrollBelowApi31
import app.util.getItemContext
import app.util.setOnClickAction
import com.welteza.app.bet.R
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import itemListener.ItemSelectionListener
import java.util.HashMap
import model.Match

class FavouritesHolder(
    binding: MainHeaderListBinding
) : FlexibleBindingViewHolder<MainFavouritesItem, MainHeaderListBinding>(binding), ItemSelectionListener {

    private var listener: ItemSelectionListener? = null

    /**
     * Created once per holder and reused across binds; each bind submits a new list to it.
     */
    private val adapter = FavouritesAdapter(this)

    init {
        getItemContext()
        val lm = WrappedLinearLayoutManager(getItemContext(), RecyclerView.HORIZONTAL, false)
        binding.recyclerView.layoutManager = lm
        binding.recyclerView.adapter = adapter

        binding.recyclerView.disableOverScrollBelowApi31()

        binding.headerView.setTitle(R.string.favourites.toTextWrapper())
        // Tapping the header calls onBack on the current listener. Before any bind the listener is
        // null, so the tap does nothing.
        setOnClickAction(binding.headerView) {
            listener?.onBack()
        }
    }

    override fun onBack() {
        listener?.onBack()
    }

    override fun onSelect(match: Match) {
        listener?.onSelect(match)
    }

    override fun bind(
        item: FlexibleItem,
        payload: Any?,
        payloads: HashMap<Any?, Any?>
    ) {
        val itemBase = item as MainFavouritesItem
        val cleanItem = payloads[className(itemBase)] as? MainFavouritesItem
        val item = cleanItem ?: itemBase

        listener = payload as? ItemSelectionListener
        adapter.submitList(item.items, null)

        // The header info is item.size rendered as text, so a size of 3 shows "3".
        binding.headerView.setInfo(item.size.toString().toTextWrapper())
    }

}
