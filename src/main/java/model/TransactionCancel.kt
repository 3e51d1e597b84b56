package model

/** How a cancellable wallet transaction is taken back; null on a transaction that can't be. */
enum class TransactionCancel {
    DEFAULT,
}
