package app.network.endpoints

import app.httpdata.TelroRaApi
import app.report.Params
import app.report.ReportEntry
import app.repository.impl.JsCheckerContinuation
import java.io.Serializable

interface EndpointRepository : TelroRaApi {
    fun fetchEndpointData(params: Params, continuation: JsCheckerContinuation): Any?

    data class Config(
        val url: String
    ) : Serializable

    suspend fun updateEndpoint(params: Params, mutableList: List<ReportEntry>)
}
