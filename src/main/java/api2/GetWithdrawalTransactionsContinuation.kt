/*
 * Fetches withdrawal transaction history and turns each response entry into a TransactionView,
 * marking whether the bank completed it.
 */
package api2

import network.dto.TransactionStatusRequest
import model.TransactionView

/**
 * Запрос истории транзакций вывода.
 */
class GetWithdrawalTransactionsContinuation(@JvmField val api: WithdrawalApiImpl) : suspend (String, TransactionStatusRequest, String) -> List<TransactionView> {
    /**
     * A null transactions list yields an empty result. Entries without an inoutId are dropped by
     * mapNotNull. For example, a state of "Completed" gives acceptedByBank true, while "pending"
     * gives false.
     */
    override suspend operator fun invoke(
        token: String,
        request: TransactionStatusRequest,
        xRequestId: String,
    ): List<TransactionView> = api.retrofitApi.getTransactionHistory(token, request, xRequestId)
        .transactions.orEmpty().mapNotNull { item ->
            item.inoutId?.let {
                TransactionView(
                    inoutId = it,
                    requestId = item.requestId,
                    acceptedByBank = item.state.equals("completed", ignoreCase = true),
                )
            }
        }
}
