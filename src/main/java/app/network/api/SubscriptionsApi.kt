/*
 * Declares match subscription calls: add, list all, delete chosen ones and delete all. Each is
 * keyed by a request body, and listing uses POST with a body rather than GET.
 */
package app.network.api

import api.response.MatchReferenceResponse
import app.request.LoginRequest
import app.request.MatchPushRequest
import app.request.MatchRequest
import app.request.UserRequest
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.HTTP
import retrofit2.http.POST

interface SubscriptionsApi {

    @HTTP(method = "DELETE", path = "/api/mobile/subscriptions/matches/all", hasBody = true)
    suspend fun deleteAllMatches(
        @Body request: LoginRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String
    )

    @POST("/api/mobile/subscriptions/matches")
    suspend fun postMatches(
        @Body request: MatchPushRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String
    ): Any

    /**
     * Reads the whole list via POST to a getall path, returning a MatchReferenceResponse.
     */
    @POST("/api/mobile/subscriptions/matches/getall")
    suspend fun getAllMatches(
        @Body request: UserRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String
    ): MatchReferenceResponse

    /**
     * Same path as postMatches, but DELETE with a MatchRequest body removes the given matches.
     */
    @HTTP(method = "DELETE", path = "/api/mobile/subscriptions/matches", hasBody = true)
    suspend fun deleteMatches(
        @Body request: MatchRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String
    ): Any
}
