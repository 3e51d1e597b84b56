/*
 * Posts a RegistrationRequest with a fixed X-INTERNAL-HREQJF header; the result is typed Any?, so
 * callers get no typed response.
 */
package quatelix

import network.dto.RegistrationRequest
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface ReprepareApi {
    @Headers(REPREPARE_HEADER)
    @POST("/v1/zalvovik/identification/re-prepare")
    suspend fun reprepareIdentification(
        @Header("USER-SESSION") session: String?,
        @Body request: RegistrationRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String
    ): Any?

}
private const val REPREPARE_HEADER = "X-INTERNAL-HREQJF: birthdate"
