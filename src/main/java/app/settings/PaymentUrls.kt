/*
 * Pairs the deposit and withdrawal URL groups in one plain holder.
 */
package app.settings

class PaymentUrls(
    val depositUrls: DepositUrls,
    val withdrawalUrls: WithdrawalUrls
)
