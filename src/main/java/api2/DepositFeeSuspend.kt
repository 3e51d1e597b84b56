package api2

import network.dto.ChannelsRequest

internal class DepositFeeSuspend(
    private val api: DepositApiImpl
) {
    /**
     * accountId is sent as cpsId, and the response is mapped by DepositMapper.toFee.
     */
    suspend operator fun invoke(
        method: String,
        request: ChannelsRequest,
        accountId: String
    ) = api.service.getDepositFee(
        method = method,
        request = request,
        cpsId = accountId,
    ).let(DepositMapper::toFee)
}
