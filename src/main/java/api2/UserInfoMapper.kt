/*
 * Builds a PlatformIdRequest holding only the config platform and ignores the nullable string
 * argument.
 */
package api2

import network.dto.PlatformIdRequest

internal class UserInfoMapper(
    private val api: FastIdentificationApiImpl
) : (String?) -> PlatformIdRequest {
    override operator fun invoke(it: String?) = PlatformIdRequest(
        platform = api.config.platform
    )
}
