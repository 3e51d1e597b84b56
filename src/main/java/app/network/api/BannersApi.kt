/*
 * Declares the Retrofit GET call that fetches the banner list for a language, A/B group, bundle
 * and app version.
 */
package app.network.api

import api.response.BannerListResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface BannersApi {

    /**
     * The new-user and auth flags go as strings, not booleans, and a null withBlurHash is left out
     * of the query.
     */
    @GET("/api/banners")
    suspend fun getBanners(
        @Query("lang_id") langId: Int,
        @Query("ab_group") abGroup: Int,
        @Query("bundle_id") bundleId: String,
        @Query("is_new") isNewUser: String,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String,
        @Query("app_v") appVersion: String,
        @Query("is_auth") isAuthorized: String,
        @Query("blh") withBlurHash: Boolean?
    ): BannerListResponse

}
