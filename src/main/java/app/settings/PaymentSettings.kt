/*
 * Groups payment switches, deposit and withdrawal payment lists and additional payment URLs.
 */
package app.settings

class PaymentSettings(
    val isEnabled: Boolean,
    val depositRemotePayments: List<RemotePayment>,
    val withdrawalRemotePayments: List<RemotePayment>,
    val isAdditionalEnabled: Boolean,
    val additionalPaymentsSettings: PaymentUrls,
)
