/*
 * Declares three POST calls to the beta endpoints, to subscribe, read and unsubscribe. All three
 * take the same LoginBundleRequest body and request-id header but return different response types,
 * so callers must read each reply by its own shape.
 */
package app.network.api

import api.response.StatusMessageResponse
import api.response.SubscriptionResponse
import api.response.SuccessResponse
import app.request.LoginBundleRequest
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface BetaApi {
    @POST("/api/mobile/beta/subscribe")
    suspend fun subscribeBeta(
        @Body request: LoginBundleRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String
    ): SuccessResponse

    /**
     * Reads the current state with POST and a body rather than GET, returning a
     * SubscriptionResponse.
     */
    @POST("/api/mobile/beta")
    suspend fun getBeta(
        @Body request: LoginBundleRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String
    ): SubscriptionResponse

    /**
     * Replies with a StatusMessageResponse, unlike the SuccessResponse returned on subscribe.
     */
    @POST("/api/mobile/beta/unsubscribe")
    suspend fun unsubscribeBeta(
        @Body request: LoginBundleRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String
    ): StatusMessageResponse
}
