/*
 * Supplies a fixed host URL, logging it on each call before returning it unchanged.
 */
package app.proxy

import app.contract.AppLogger
import app.proxy2.AddressFetcher

class RemoteUrlProvider(
    private val url: String,
    private val logger: AppLogger
) : AddressFetcher {

    override suspend fun fetchHost(): String {
        logger.log("return url = $url")
        return url
    }
}
