/*
 * Wraps a list of transaction ids with the configured platform into a TransactionStatusRequest.
 */
package api2

import network.dto.TransactionStatusRequest

/** Список ID транзакций + платформа → TransactionStatusRequest. */
class WithdrawalTransactionsMapper(
    @JvmField val api: WithdrawalApiImpl,
    @JvmField val transactions: ArrayList<String>,
) : (String) -> TransactionStatusRequest {
    /**
     * The stored ArrayList is passed as transactionIds, and the argument is not read.
     */
    override fun invoke(previous: String): TransactionStatusRequest =
        TransactionStatusRequest(
            transactionIds = transactions,
            platform = api.config.platform,
        )
}
