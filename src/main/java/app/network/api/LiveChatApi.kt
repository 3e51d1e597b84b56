/*
 * Declares a single GET that fetches a live-chat customer access token for a login and bundle.
 */
package app.network.api

import api.response.AccessTokenResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface LiveChatApi {

    /**
     * Login is nullable; Retrofit drops a null query value, so no login parameter is sent then.
     */
    @GET("/api/mobile/livechat/customer")
    suspend fun getLiveChatCustomer(
        @Query("login") login: String?,
        @Query("bundle_id") bundleId: String,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String
    ): AccessTokenResponse
}
