package api2

import network.dto.PaymentRequest2
import app.verification3.PaymentRequestInfo
import mapping.toRequestResult

internal class DepositRequestSuspend(
    private val api: DepositApiImpl
) : suspend (String, PaymentRequest2, String) -> PaymentRequestInfo {
    /**
     * method is the session and accountId the request id, apart from the request body; the response
     * gives the payment page (toRequestResult).
     */
    override suspend operator fun invoke(
        method: String,
        request: PaymentRequest2,
        accountId: String
    ) = api.service.requestDeposit(
        method,
        request,
        accountId
    ).toRequestResult()
}
