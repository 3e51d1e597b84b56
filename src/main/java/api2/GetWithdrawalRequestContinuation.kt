/*
 * Suspending call that submits an InvoiceRequest as a withdrawal and converts the response into a
 * PaymentRequestInfo through toRequestResult.
 */
package api2

import network.dto.InvoiceRequest
import mapping.toRequestResult
import app.verification3.PaymentRequestInfo

/**
 * Запрос на вывод.
 */
class GetWithdrawalRequestContinuation(@JvmField val api: WithdrawalApiImpl) : suspend (String, InvoiceRequest, String) -> PaymentRequestInfo {
    /**
     * The return type is inferred from toRequestResult, and the class's function type pins it to
     * PaymentRequestInfo.
     */
    override suspend operator fun invoke(
        token: String,
        request: InvoiceRequest,
        xRequestId: String,
    ) = api.retrofitApi.requestWithdraw(token, request, xRequestId).toRequestResult()
}
