package model

/** Where a withdrawal transaction that isn't finished stands; the balance screen shows its label. */
enum class TransactionStatus {
    Created,
    Accepted,
    Approved,
    Unverified,
}
