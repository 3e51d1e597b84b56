/*
 * Builds a ChannelsRequest for a fee lookup from stored options and userId plus the provider token
 * and platform.
 */
package api2

import network.dto.ChannelsRequest

/** Опции + токен + идентификатор пользователя + платформа → ChannelsRequest. */
class WithdrawalFeeRequestMapper(
    @JvmField val api: WithdrawalApiImpl,
    @JvmField val userId: String,
    @JvmField val options: List<String>,
) : (String) -> ChannelsRequest {
    /**
     * api.provider.token() is called on every invocation, so the login reflects the current token.
     * The stored userId is placed in the amount field.
     */
    override fun invoke(previous: String): ChannelsRequest =
        ChannelsRequest(
            login = api.provider.token(),
            amount = userId,
            channels = options,
            platform = api.config.platform,
        )
}
