/*
 * Seven session-scoped POST calls to identification endpoints, each taking its own request type
 * plus USER-SESSION and X-INTERNAL-REQUEST-ID headers. Paths have no leading slash, so Retrofit
 * appends them to the base URL's path. For example, with a base ending in /api/, esia-simple-ident
 * goes to /api/v1/zalvovik/identification/esia-simple-ident. Three calls add a fixed
 * X-INTERNAL-HREQJF header from the private constants at the bottom. The shown code sets no order
 * between calls.
 */
package quatelix

import app.profile.dto.EsiaLinkResponse
import app.profile.dto.PspIdentificationResponse
import app.profile.dto.StatusResponse
import app.profile.dto.TinkoffLinkResponse
import network.dto.BirthDateRequest
import network.dto.CustomerDataRequest
import network.dto.DocumentTypeRequest
import network.dto.PersonRequest
import network.dto.PlatformInfoRequest
import network.dto.RedirectRequest
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface IdentificationApi {

    /**
     * Returns an EsiaLinkResponse rather than the StatusResponse that most calls here return.
     */
    @POST("v1/zalvovik/identification/esia-simple-ident")
    suspend fun esiaSimpleIdent(
        @Header("USER-SESSION") session: String,
        @Body request: RedirectRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String
    ): EsiaLinkResponse

    @Headers(HREQJF_CONFIG2)
    @POST("v1/zalvovik/identification/fast-ident")
    suspend fun fastIdent(
        @Header("USER-SESSION") session: String,
        @Body request: BirthDateRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String
    ): StatusResponse

    @Headers(HREQJF_CONFIG)
    @POST("v1/zalvovik/identification/smev-ident")
    suspend fun smevIdent(
        @Header("USER-SESSION") session: String,
        @Body request: CustomerDataRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String
    ): StatusResponse

    /**
     * Takes the same RedirectRequest as esiaSimpleIdent but returns a TinkoffLinkResponse.
     */
    @POST("v1/zalvovik/identification/tinkoff-full-ident")
    suspend fun tinkoffFullIdent(
        @Header("USER-SESSION") session: String,
        @Body request: RedirectRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String
    ): TinkoffLinkResponse

    @Headers(HREQJF_CONFIG3)
    @POST("v1/zalvovik/identification/esia-full-ident")
    suspend fun esiaFullIdent(
        @Header("USER-SESSION") session: String,
        @Body request: PersonRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String
    ): StatusResponse

    @POST("v1/zalvovik/identification/check-notification")
    suspend fun checkNotification(
        @Header("USER-SESSION") session: String,
        @Body request: DocumentTypeRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String
    ): StatusResponse

    /**
     * The only call here that returns a PspIdentificationResponse.
     */
    @POST("v1/zalvovik/identification/check-fast-ident")
    suspend fun checkFastIdent(
        @Header("USER-SESSION") session: String,
        @Body request: PlatformInfoRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String
    ): PspIdentificationResponse
}
/**
 * Annotation arguments must be compile-time constants, hence const; each value is a
 * comma-separated list sent as one header line.
 */
private const val HREQJF_CONFIG = "X-INTERNAL-HREQJF: inn,snils,birthdate,passportNumber,passportSeries"
private const val HREQJF_CONFIG2 = "X-INTERNAL-HREQJF: birthdate"
private const val HREQJF_CONFIG3 = "X-INTERNAL-HREQJF: number,series"
