/*
 * Base for a horizontal row of banners inside a list item, driven by a FavouritesAdapter that
 * takes this holder as its BannerListener, so banner clicks reach the listener from the last bind.
 * Horizontal scroll is tracked per item title in the adapter's scrollOffsets map and requested
 * again when the holder is rebound to a different title.
 */
package app.banner

import adapter.FlexibleBindingViewHolder
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.items.main.TitledItemsItem
import app.briremex.FavouritesAdapter
import app.util.disableOverScrollBelowApi31
import app.util.getItemContext
import app.util.itemContext
import callbacks2.BannerListener
import com.welteza.app.model.Banner
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager

abstract class BannerListViewHolder<Item : TitledItemsItem<*>, VB : ViewBinding>(
    binding: VB,
    private val recyclerView: RecyclerView,
) : FlexibleBindingViewHolder<Item, VB>(binding), BannerListener {

    private val adapter: FavouritesAdapter

    private var currentItem: TitledItemsItem<*>? = null
    private var listener: BannerListener? = null

    init {
        adapter = FavouritesAdapter(this)
        recyclerView.adapter = adapter
        itemContext
        recyclerView.layoutManager = WrappedLinearLayoutManager(itemContext, 0, false)

        recyclerView.disableOverScrollBelowApi31()

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val item = currentItem ?: return
                val title = item.title ?: return
                // Offsets accumulate dx, so scrolls of 120 then 80 px leave 200 for that title.
                // Scrolls on untitled items, or before the first bind, are not recorded.
                adapter.scrollOffsets[title] = (adapter.scrollOffsets[title] ?: 0) + dx
            }
        })
    }

    override fun showBanner(banner: Banner) {
        listener?.showBanner(banner)
    }

    fun bindItem(item: TitledItemsItem<*>, callback: Any?) {
        val currentTitle = currentItem?.title
        val newTitle = item.title
        this.currentItem = item
        this.listener = callback as? BannerListener
        adapter.submitList(item.items, null)

        // Rebinding the same title keeps the current scroll. The scrollTo is repeated through post
        // so that it runs once more, later, from the view's message queue.
        if (currentTitle != newTitle) {
            val offset = adapter.scrollOffsets[newTitle] ?: 0
            recyclerView.scrollTo(offset, 0)
            recyclerView.post {
                recyclerView.scrollTo(offset, 0)
            }
        }
    }
}
