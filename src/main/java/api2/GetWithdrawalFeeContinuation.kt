package api2

import network.dto.ChannelsRequest
import app.util.toFloat

/**
 * Запрос комиссии на вывод.
 */
class GetWithdrawalFeeContinuation(@JvmField val api: WithdrawalApiImpl) {
    /**
     * Returns the fee as a Float through mapping's toFloat.
     */
    suspend operator fun invoke(token: String, request: ChannelsRequest, xRequestId: String): Float =
        api.retrofitApi.getWithdrawFee(token, request, xRequestId).toFloat()
}
