package api2

import network.dto.PlatformInfoRequest

internal class CpsInfoMapper(
    private val holder: IdentificationApiImpl
) {
    /**
     * The argument is ignored. Only the configured platform is sent, as platformId.
     */
    operator fun invoke(it: String) = PlatformInfoRequest(
        platform = holder.config.platform
    )
}
