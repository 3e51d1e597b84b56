package app.galrarex

import app.mapper.ItemListMapper
import model.TransactionStatus
import model.TransactionView
import model.TransactionsPage

/**
 * Gives the withdrawals that are still open the status the CPS history has for them (matched by
 * inoutId): still cancellable (Accepted) until the bank accepted it, then in processing (Created).
 */
class ItemListMapperImpl : ItemListMapper {
    override fun mapItemList(page: TransactionsPage, list: List<TransactionView>): TransactionsPage {
        val views = list.associateBy { it.inoutId }
        return page.copy(transactions = page.transactions.map { transaction ->
            val view = views[transaction.id] ?: return@map transaction
            transaction.copy(status = if (view.acceptedByBank) TransactionStatus.Created else TransactionStatus.Accepted)
        })
    }
}
