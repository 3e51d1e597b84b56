package api2

import network.dto.PlatformRequest

internal class BindResultMapper(
    private val api: FastIdentificationApiImpl
) : (String?) -> PlatformRequest {
    /**
     * The argument is ignored; the bind-result request carries only the configured platform.
     */
    override operator fun invoke(it: String?) = PlatformRequest(
        platform = api.config.platform
    )
}
