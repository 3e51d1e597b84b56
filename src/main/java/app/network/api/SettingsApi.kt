/*
 * Posts a bundle request for mobile settings and declares the reply as a plain String, leaving any
 * parsing to callers.
 */
package app.network.api

import app.request.BundleRequest
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface SettingsApi {
    @POST("/api/mobile/settings")
    suspend fun getSettings(
        @Body request: BundleRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String
    ): String
}
