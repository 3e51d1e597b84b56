/*
 * Sends a re-prepare form request by getting the main API client from the scope, parsing the
 * timestamp string with the given pattern, and queuing the call. If the provider yields anything
 * other than GalvenorInAppApi, the cast throws ClassCastException and nothing is sent.
 */
package app.repository.impl

import api.ApiScope
import app.repository.DateReportSender
import app.util.DateFormats
import galvenor.config.GalvenorInAppApi
import java.text.SimpleDateFormat

class DateRequestImpl(
    private val apiScope: ApiScope
) : DateReportSender {

    override suspend fun sendReport(
        formId: String,
        url: String,
        signature: String,
        timestamp: String,
        nonce: String,
        datePatter: SimpleDateFormat
    ) {
        // The CPS provider builds a GalvenorInAppApi (CpsApiProvider), the client with requestQueue.
        val inAppApi = apiScope.mainApi()
            .provide() as GalvenorInAppApi
        val api = inAppApi.requestQueue
        val date = DateFormats.parseTimestamp(timestamp, datePatter)
        // The parsed date is passed ahead of signature and nonce, so the order differs from
        // sendReport's parameters.
        api.sendRePrepareForm(formId, url, date, signature, nonce)
    }
}
