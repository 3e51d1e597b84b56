/*
 * Declares the IP-info fetch and its serializable endpoint config. The no-argument constructor
 * fills in the default URL and a 5,000 ms timeout.
 */
package ipinfo

import app.httpdata.TelroRaApi
import app.ipinfo.IpInfo as IpInfoResponse
import java.io.Serializable

interface IpInfoApi : TelroRaApi {
    suspend fun fetchIpInfo(): IpInfoResponse

    data class Config(val url: String, val timeoutMs: Long) : Serializable {
        constructor() : this(
            url = "https://api.seeip.org/",
            timeoutMs = DEFAULT_TIMEOUT_MS,
        )

        companion object {
            const val DEFAULT_TIMEOUT_MS = 5_000L
        }
    }
}
