/*
 * Declares a GET for splash screens by language, bundle and app version, parsed as a match list.
 */
package app.network.api

import api.response.MatchListResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface SplashscreensApi {
    /**
     * The request-id header may sit between query parameters, since Retrofit matches each by its
     * annotation, not its position.
     */
    @GET("/api/mobile/splashscreens")
    suspend fun getSplashscreens(
        @Query("lang_id") langId: Int,
        @Query("bundle_id") bundleId: String,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String,
        @Query("app_v") appVersion: String
    ): MatchListResponse
}
