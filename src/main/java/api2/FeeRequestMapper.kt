package api2

import network.dto.ChannelsRequest

internal class FeeRequestMapper(
    private val api: DepositApiImpl,
    private val requestId: String,
    private val fieldNames: List<String>
) {
    /**
     * The argument is ignored. The amount is read from amountSource on every call, not captured.
     */
    operator fun invoke(it: String): ChannelsRequest {
        val amount = api.amountSource.amount()
        val platform = api.config.platform
        return ChannelsRequest(fieldNames, amount, requestId, platform)
    }
}
