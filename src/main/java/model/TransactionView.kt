package model

/** A withdrawal from the transaction history (api2.GetWithdrawalTransactionsContinuation). */
data class TransactionView(
    val inoutId: String,
    val requestId: String?,
    val acceptedByBank: Boolean,
)
