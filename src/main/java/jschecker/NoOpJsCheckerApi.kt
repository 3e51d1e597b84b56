package jschecker

import app.network.endpoints.EndpointRepository
import app.report.JsCheck
import app.report.Params
import app.report.ReportEntry

/** The checker when the settings name no server: nothing is logged and nothing is sent. */
object NoOpJsCheckerApi : EndpointRepository {
    override val url: String? = null

    override suspend fun fetchEndpointData(params: Params): JsCheck = JsCheck(params, needToLog = false, emptyList())

    override suspend fun updateEndpoint(params: Params, mutableList: List<ReportEntry>) = Unit
}
