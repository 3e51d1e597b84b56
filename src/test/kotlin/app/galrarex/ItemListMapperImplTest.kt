package app.galrarex

import java.math.BigDecimal
import model.Transaction
import model.TransactionAction
import model.TransactionCancel
import model.TransactionStatus
import model.TransactionView
import model.TransactionsPage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test

/** The balance's open withdrawals: only they are asked for, and the CPS history gives each its status. */
class ItemListMapperImplTest {

    private fun transaction(id: String, isDeposit: Boolean, isOpen: Boolean) = Transaction(
        id, "t$id", 0L, BigDecimal.TEN, if (isOpen) TransactionAction.MAY_CANCEL else TransactionAction.NOTHING,
        if (isOpen) TransactionCancel.DEFAULT else null, false, null, false, isDeposit, !isOpen,
    )

    @Test
    fun openWithdrawalsTakeTheirStatusFromTheWithdrawalHistory() {
        val page = TransactionsPage(
            TransactionsPage.Page(20, true),
            listOf(
                transaction("1", isDeposit = false, isOpen = true),
                transaction("2", isDeposit = false, isOpen = true),
                transaction("3", isDeposit = false, isOpen = true),
                transaction("4", isDeposit = true, isOpen = true),
                transaction("5", isDeposit = false, isOpen = false),
            ),
        )
        // The repository asks only for the open withdrawals.
        assertEquals(listOf("1", "2", "3"), page.transactions.filter { !it.isHidden }.map { it.id })

        val mapped = ItemListMapperImpl().mapItemList(
            page,
            listOf(TransactionView("1", "r1", acceptedByBank = false), TransactionView("2", "r2", acceptedByBank = true)),
        ).transactions

        // Not yet accepted by the bank: a tap cancels it; accepted: a tap shows its details.
        assertEquals(Transaction.Type.PENDING, mapped[0].type)
        assertEquals(Transaction.Type.PROCESSING, mapped[1].type)
        assertNull(mapped[2].status)
        assertFalse(mapped[1].isFinished)
        assertEquals(page.transactions.drop(2), mapped.drop(2))
        assertEquals(TransactionStatus.Accepted, mapped[0].status)
    }
}
