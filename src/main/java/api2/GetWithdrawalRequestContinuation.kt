package api2

import network.dto.InvoiceRequest
import mapping.toRequestResult

/**
 * Запрос на вывод.
 */
class GetWithdrawalRequestContinuation(@JvmField val api: WithdrawalApiImpl) {
    /**
     * The return type comes from toRequestResult applied to the withdrawal response.
     */
    suspend operator fun invoke(
        token: String,
        request: InvoiceRequest,
        xRequestId: String,
    ) = api.retrofitApi.requestWithdraw(token, request, xRequestId).toRequestResult()
}
