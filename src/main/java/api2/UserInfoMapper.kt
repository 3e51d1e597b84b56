package api2

import network.dto.PlatformIdRequest

internal class UserInfoMapper(
    private val api: UserApiImpl
) {
    /**
     * The argument is ignored. The request carries only the configured platform as platformId.
     */
    operator fun invoke(it: String?) = PlatformIdRequest(
        platformId = api.config.platform
    )
}
