/*
 * A single GET that sends only a request id, with no session header, and returns an
 * AgreementResponse.
 */
package quatelix

import app.profile.dto.AgreementResponse
import retrofit2.http.GET
import retrofit2.http.Header

interface EcupsDocsApi {
    @GET("v1/zalvovik/identification/get-ecups-docs")
    suspend fun getEcupsDocs(
        @Header("X-INTERNAL-REQUEST-ID") requestId: String
    ): AgreementResponse
}
