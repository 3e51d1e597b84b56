/*
 * Two session-scoped POSTs under the identification path: getUserInfo returns a ProfileResponse
 * and getBindResult returns a BindingResponse. Both paths are relative to the base URL.
 */
package quatelix

import app.profile.dto.BindingResponse
import app.profile.dto.ProfileResponse
import network.dto.PlatformIdRequest
import network.dto.PlatformRequest
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface UserInfoApi {
    /**
     * Only getUserInfo carries the fixed X-INTERNAL-HRESPJF header.
     */
    @Headers(HRESPJF_CONFIG)
    @POST("v1/zalvovik/identification/user-info")
    suspend fun getUserInfo(
        @Header("USER-SESSION") session: String,
        @Body request: PlatformIdRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String
    ): ProfileResponse

    @POST("v1/zalvovik/identification/bind-result")
    suspend fun getBindResult(
        @Header("USER-SESSION") session: String,
        @Body request: PlatformRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String
    ): BindingResponse
}

/**
 * Declared const so it can serve as an annotation argument; the value is a comma-separated list
 * sent on one header line.
 */
private const val HRESPJF_CONFIG = "X-INTERNAL-HRESPJF: phone,birth_date,email"
