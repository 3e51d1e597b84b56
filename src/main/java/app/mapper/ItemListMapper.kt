package app.mapper

import app.verification3.Transaction
import model.TransactionsPage

interface ItemListMapper{
    /**
     * Builds a TransactionsPage from an existing page and a transaction list.
     */
    fun mapItemList(page: TransactionsPage, list: List<Transaction>): TransactionsPage
}
