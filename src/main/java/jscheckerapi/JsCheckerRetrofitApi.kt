package jscheckerapi

import app.report.Params
import app.report.ReportEntry
import com.google.gson.annotations.SerializedName
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/** The page checker's server: which URLs of a page to log, and the report of the logged ones. */
interface JsCheckerRetrofitApi {
    @POST("check")
    suspend fun check(@Body params: Params, @Header("X-Request-Id") requestId: String): CheckResponse

    @POST("report")
    suspend fun report(@Body request: ReportRequest, @Header("X-Request-Id") requestId: String)

    /** restrictions are regular expressions of the URLs to log. */
    class CheckResponse(
        @SerializedName("need_to_log") val needToLog: Boolean?,
        @SerializedName("restrictions") val restrictions: List<String>?,
    )

    class ReportRequest(
        @SerializedName("params") val params: Params,
        @SerializedName("entries") val entries: List<ReportEntry>,
    )
}
