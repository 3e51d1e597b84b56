/*
 * Reads main-screen data: sections from the hash endpoint and a feed from the main endpoint, both
 * by language and bundle. It also declares a GET to any caller-supplied URL, whose reply is parsed
 * as an odds list.
 */
package app.network.api

import api.response.HashedFeedResponse
import api.response.OddsListResponse
import api.response.SectionsResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query
import retrofit2.http.Url

interface MainApi {
    @GET("/api/mobile/main/hash")
    suspend fun getMainHash(
        @Query("lang_id") langId: Int,
        @Query("bundle_id") bundleId: String,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String
    ): SectionsResponse

    @GET("/api/mobile/main")
    suspend fun getMain(
        @Query("lang_id") langId: Int,
        @Query("bundle_id") bundleId: String,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String
    ): HashedFeedResponse

    @GET
    suspend fun fetchUrl(
        @Url url: String,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String
    ): OddsListResponse
}
