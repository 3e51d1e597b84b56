/*
 * Posts a batch of events with a fixed header naming the phone and email fields, plus the per-call
 * request-id header.
 */
package app.network.api

import app.request.EventsBatchRequest
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface EventApi {

    companion object {
        private const val SEND_EVENT_HASH_FIELDS = "phone,email"
    }

    @Headers("X-INTERNAL-HREQJF: $SEND_EVENT_HASH_FIELDS")
    @POST("/api/send_event")
    suspend fun sendEvent(
        @Body request: EventsBatchRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String
    )
}
