/*
 * Supplies adapter items for the loading, error and match-search states.
 */
package app.viewitems

import adapter.FlexibleItem
import model.Match

interface ItemsProvider {
    fun getLoadingItems(): List<FlexibleItem>

    fun getErrorItems(throwable: Throwable): List<FlexibleItem>

    fun searchItems(query: String, matches: List<Match>): List<FlexibleItem>
}
