/*
 * Builds a RedirectRequest from a stored token and the configured platform.
 */
package api2

import network.dto.RedirectRequest

/** Токен + платформа → RedirectRequest. */
class IdentificationInitMapper(
    @JvmField val api: IdentificationApiImpl,
    @JvmField val token: String,
) : (String) -> RedirectRequest {
    /**
     * The stored token is sent as redirectUrl, and the argument is not read.
     */
    override fun invoke(previous: String): RedirectRequest =
        RedirectRequest(platform = api.config.platform, redirectUrl = token)
}
