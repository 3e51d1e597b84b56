/*
 * Holds a loading flag together with the page and toolbar items. EMPTY has isLoading false and
 * both item sets empty.
 */
package app.livematches

import com.welteza.app.model.PageViewItems
import com.welteza.app.model.ViewItems

class LiveViewState(
    val isLoading: Boolean,
    val pageViewItems: PageViewItems,
    val toolbarViewItems: ViewItems
) {
    companion object {
        val EMPTY = LiveViewState(
            isLoading = false,
            pageViewItems = PageViewItems.empty,
            toolbarViewItems = ViewItems.empty
        )
    }
}
