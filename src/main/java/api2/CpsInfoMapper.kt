/*
 * Builds a PlatformInfoRequest from the holder's config platform and ignores the string argument.
 */
package api2

import network.dto.PlatformInfoRequest

internal class CpsInfoMapper(
    private val holder: IdentificationApiImpl
) : (String) -> PlatformInfoRequest {
    override operator fun invoke(it: String) = PlatformInfoRequest(
        platform = holder.config.platform
    )
}
