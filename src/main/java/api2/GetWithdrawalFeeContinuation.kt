/*
 * Suspending call that fetches the withdrawal fee for a ChannelsRequest and converts the response
 * to a Float.
 */
package api2

import network.dto.ChannelsRequest
import mapping.toFloat

/**
 * Запрос комиссии на вывод.
 */
class GetWithdrawalFeeContinuation(@JvmField val api: WithdrawalApiImpl) : suspend (String, ChannelsRequest, String) -> Float {
    /**
     * The token, request and request id pass straight through, and toFloat from mapping does the
     * conversion.
     */
    override suspend operator fun invoke(token: String, request: ChannelsRequest, xRequestId: String): Float =
        api.retrofitApi.getWithdrawFee(token, request, xRequestId).toFloat()
}
