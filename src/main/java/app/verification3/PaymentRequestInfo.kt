/*
 * Pairs a payment request id with an optional URL to return to.
 */
package app.verification3

data class PaymentRequestInfo(
    val requestId: String,
    val returnUrl: String?
)
