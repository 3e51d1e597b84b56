/*
 * Holds one rendering of the results screen: page items, toolbar items, and whether to scroll to
 * the selected sport.
 */
package app.results

import com.welteza.app.model.PageViewItems
import com.welteza.app.model.ViewItems

class ResultsState(
    val scrollToSelected: Boolean,
    val pageViewItems: PageViewItems,
    val toolbarViewItems: ViewItems,
) {

    companion object {
        val EMPTY = ResultsState(false, PageViewItems.empty, ViewItems.empty)
    }
}
