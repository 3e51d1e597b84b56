package api2

import network.dto.ChannelsRequest
import mapping.toFloat

internal class DepositFeeSuspend(
    private val api: DepositApiImpl
) : suspend (String, ChannelsRequest, String) -> Float {
    /**
     * method is the session and accountId the request id; the response gives the fee (toFloat).
     */
    override suspend operator fun invoke(
        method: String,
        request: ChannelsRequest,
        accountId: String
    ) = api.service.getDepositFee(
        method,
        request,
        accountId,
    ).toFloat()
}
