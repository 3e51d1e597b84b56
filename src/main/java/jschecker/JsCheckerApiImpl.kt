/*
 * Calls the page checker's server through the Retrofit interface. Each call runs inside
 * makeSimpleRequest, whose lambda receives a request id that is sent as the X-Request-Id header.
 * The check answer becomes a JsCheck, and the report sends the logged entries.
 */
package jschecker

import app.httpdata.HttpDataStorage
import app.httpdata.SimpleApi
import app.network.endpoints.EndpointRepository
import app.report.JsCheck
import app.report.Params
import app.report.ReportEntry
import app.report.UrlRestriction
import jscheckerapi.JsCheckerRetrofitApi

class JsCheckerApiImpl(
    config: EndpointRepository.Config,
    httpDataStorage: HttpDataStorage,
    private val api: JsCheckerRetrofitApi,
) : SimpleApi(httpDataStorage), EndpointRepository {
    override val url: String = config.url

    override suspend fun fetchEndpointData(params: Params): JsCheck = makeSimpleRequest { requestId ->
        val response = api.check(params, requestId)
        // A null needToLog counts as false, and missing restrictions give an empty list. Each
        // string is compiled by Regex, so an invalid pattern throws here.
        JsCheck(params, response.needToLog == true, response.restrictions.orEmpty().map { UrlRestriction(Regex(it)) })
    }

    override suspend fun updateEndpoint(params: Params, mutableList: List<ReportEntry>) = makeSimpleRequest { requestId ->
        api.report(JsCheckerRetrofitApi.ReportRequest(params, mutableList), requestId)
    }
}
