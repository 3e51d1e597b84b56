/*
 * Feeds each non-null item list from LiveData into the banner controller's adapter, ignoring null
 * emissions.
 */
package app.ui.dialogs

import adapter.FlexibleItem
import androidx.lifecycle.Observer

class ListObserver(private val controller: BannerListController) : Observer<List<FlexibleItem>?> {

    override fun onChanged(list: List<FlexibleItem>?) {
        list?.let { controller.adapter.setItems(list) }
    }
}
