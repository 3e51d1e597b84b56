/*
 * One POST that sends a PersonNameRequest with no USER-SESSION header, plus a fixed
 * X-INTERNAL-HREQJF header; the leading slash resolves /inn/ from the host root.
 */
package quatelix

import app.profile.dto.InnResponse
import network.dto.PersonNameRequest
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface InnApi {
    @Headers(INN_HREQJF)
    @POST("/inn/")
    suspend fun checkInn(
        @Body request: PersonNameRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String
    ): InnResponse
}
private const val INN_HREQJF = "X-INTERNAL-HREQJF: passport,birth_date"
