package api2

import network.dto.ChannelsRequest

internal class FeeRequestMapper(
    private val api: DepositApiImpl,
    private val requestId: String,
    private val fieldNames: List<String>
) : (String) -> ChannelsRequest {
    /**
     * The argument is ignored. The login is the provider's session token, read on every call, not captured.
     */
    override operator fun invoke(it: String): ChannelsRequest {
        val amount = api.provider.token()
        val platform = api.config.platform
        return ChannelsRequest(amount, requestId, fieldNames, platform)
    }
}
