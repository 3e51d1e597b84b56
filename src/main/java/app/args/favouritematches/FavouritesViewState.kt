/*
 * Immutable state for the favourites screen: pager items, toolbar items, and content and toolbar
 * visibility flags.
 */
package app.args.favouritematches

import com.welteza.app.model.PageViewItems
import com.welteza.app.model.ViewItems

class FavouritesViewState(
    val hasContent: Boolean,
    val pageViewItems: PageViewItems,
    val showToolbar: Boolean,
    val toolbarViewItems: ViewItems,
) {
    companion object {
        /**
         * Has no content or items, but keeps the toolbar shown.
         */
        @JvmField
        val EMPTY = FavouritesViewState(false, PageViewItems.empty, true, ViewItems.empty)
    }
}
