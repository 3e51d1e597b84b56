package app.mapper

import model.Transaction
import model.TransactionsPage

interface ItemListMapper{
    /**
     * Builds a TransactionsPage from an existing page and a transaction list.
     */
    fun mapItemList(page: TransactionsPage, list: List<Transaction>): TransactionsPage
}
