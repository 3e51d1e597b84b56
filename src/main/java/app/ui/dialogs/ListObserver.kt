package app.ui.dialogs

import androidx.lifecycle.Observer

class ListObserver(private val controller: BannerListController) : Observer<List<ComparableItem>?> {

    /**
     * A null list is ignored, so the adapter keeps showing its current items.
     */
    override fun onChanged(list: List<ComparableItem>?) {
        list?.let { controller.adapter.setItems(list) }
    }
}
