package api2

import network.dto.PaymentRequest2

internal class DepositRequestSuspend(
    private val api: DepositApiImpl
) {
    /**
     * accountId is sent as cpsId, apart from the request body, and the response is mapped by
     * DepositMapper.toResult.
     */
    suspend operator fun invoke(
        method: String,
        request: PaymentRequest2,
        accountId: String
    ) = api.service.requestDeposit(
        method = method,
        request = request,
        cpsId = accountId
    ).let(DepositMapper::toResult)
}
