/*
 * getEcupsSms posts a PlatformStatusRequest for a StatusResponse, and checkEcupsSms posts a
 * CodeRequest for a VerificationResponse. Both are session-scoped. The paths have no leading
 * slash, so Retrofit appends them to the base URL's path.
 */
package quatelix

import app.profile.dto.StatusResponse
import app.profile.dto.VerificationResponse
import network.dto.CodeRequest
import network.dto.PlatformStatusRequest
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface EcupsSmsApi {
    @POST("v1/zalvovik/identification/get-ecups-sms")
    suspend fun getEcupsSms(
        @Header("USER-SESSION") session: String,
        @Body request: PlatformStatusRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String
    ): StatusResponse

    @POST("v1/zalvovik/identification/check-ecups-sms")
    suspend fun checkEcupsSms(
        @Header("USER-SESSION") session: String,
        @Body request: CodeRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String
    ): VerificationResponse
}
