package app.mapper

import model.TransactionView
import model.TransactionsPage

interface ItemListMapper{
    /**
     * Builds a TransactionsPage from an existing page and the withdrawals' statuses.
     */
    fun mapItemList(page: TransactionsPage, list: List<TransactionView>): TransactionsPage
}
