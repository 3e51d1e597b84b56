/*
 * Declares an endpoint store that fetches a JsCheck for given params and sends report entries;
 * Config holds one url.
 */
package app.network.endpoints

import app.httpdata.TelroRaApi
import app.report.Params
import app.report.ReportEntry
import app.report.JsCheck
import java.io.Serializable

interface EndpointRepository : TelroRaApi {
    suspend fun fetchEndpointData(params: Params): JsCheck

    data class Config(
        val url: String
    ) : Serializable

    suspend fun updateEndpoint(params: Params, mutableList: List<ReportEntry>)
}
