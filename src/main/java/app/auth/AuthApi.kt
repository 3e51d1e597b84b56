/*
 * Declares one suspending Retrofit GET to /v1, sending email and key as query parameters plus a
 * request-id header.
 */
package app.auth

import api.response2.ApiResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface AuthApi {

  @GET("/v1")
  suspend fun authenticate(
    @Query("email") email: String,
    @Query("api") apiKey: String,
    @Header("X-INTERNAL-REQUEST-ID") requestId: String
  ): ApiResponse

}
