package model

/** Whether a payment puts money into the account or takes it out. */
enum class PaymentDirection {
    DEPOSIT,
    WITHDRAWAL,
}
