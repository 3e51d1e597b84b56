/*
 * Posts a notification request to the reviews endpoint; the reply is typed Any, so no model is
 * parsed.
 */
package app.network.api

import app.request.NotificationRequest
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface ReviewsApi {
    @POST("/api/mobile/reviews")
    suspend fun postReviews(
        @Body request: NotificationRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String
    ): Any
}
