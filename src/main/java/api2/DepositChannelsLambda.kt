/*
 * Serves as a request builder for FastIdentificationApiImpl. It ignores its state argument and
 * returns only the api's configured platform.
 */
package api2

import network.dto.PlatformRequest

class DepositChannelsLambda(private val api: FastIdentificationApiImpl) :
    (String) -> PlatformRequest {
    override fun invoke(state: String): PlatformRequest {
        return PlatformRequest(
            platform = api.config.platform
        )
    }
}
