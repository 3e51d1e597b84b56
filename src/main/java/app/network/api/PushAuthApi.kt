/*
 * Declares one POST that sends a phone verification request to the push authorization endpoint and
 * returns a MessageResponse.
 */
package app.network.api

import api.response.MessageResponse
import app.request.PhoneVerificationRequest
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface PushAuthApi {
    @POST("/api/mobile/push/authorization")
    suspend fun authorizePush(
        @Body request: PhoneVerificationRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String
    ): MessageResponse
}
