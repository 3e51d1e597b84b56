package model

/** What the user may do with a wallet transaction: a refundable one may be cancelled. */
enum class TransactionAction {
    NOTHING,
    MAY_CANCEL,
}
