/*
 * Declares the contract for turning bet-history state into adapter items: fixed loading, error and
 * placeholder lists, conversion of a page into rows, header or empty-state wrapping by history
 * type, and appending a footer.
 */
package history.items

import adapter.FlexibleItem
import model.HistoryPage
import model.HistoryRequest

interface HistoryListMapper {

    fun getLoadingItems(): List<FlexibleItem>

    fun createErrorItems(throwable: Throwable): List<FlexibleItem>

    fun getPlaceholderItems(): List<FlexibleItem>

    fun buildHistoryItems(
        historyType: HistoryRequest,
        existingHistories: ArrayList<FlexibleItem>,
    ): List<FlexibleItem>

    fun toListItems(page: HistoryPage): ArrayList<FlexibleItem>

    fun addFooterItem(items: ArrayList<FlexibleItem>): ArrayList<FlexibleItem>

}
