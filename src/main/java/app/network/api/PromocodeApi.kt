/*
 * Declares the promo-code calls: patch a code, look up its origin, fetch a referral code and post
 * a code with registration data. Each call takes a different request body and returns a different
 * response type, so they are not interchangeable even where paths match.
 */
package app.network.api

import api.response.AltPlainResponse
import api.response.PlainResponse
import api.response.PromoCodeResponse
import api.response.VerificationCodeResponse
import app.request.DeviceRequest
import app.request.FriendlyPromoRequest
import app.request.PromoCodeRequest
import app.request.RegistrationRequest
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.HTTP
import retrofit2.http.POST

interface PromocodeApi {

    @HTTP(method = "PATCH", path = "/api/mobile/promocode", hasBody = true)
    suspend fun patchPromocode(
        @Body request: PromoCodeRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String
    ): PlainResponse

    @POST("/api/mobile/promocode/origin")
    suspend fun getPromocodeOrigin(
        @Body request: FriendlyPromoRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String
    ): VerificationCodeResponse

    /**
     * Lives under /api/external, not /api/mobile like the others, and the path must stay spelled
     * as the server expects.
     */
    @POST("/api/external/refferal/promocode")
    suspend fun referPromocode(
        @Body request: DeviceRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String
    ): PromoCodeResponse

    /**
     * Shares its path with the PATCH above; only the method, body and AltPlainResponse type
     * differ.
     */
    @POST("/api/mobile/promocode")
    suspend fun postPromocode(
        @Body request: RegistrationRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String
    ): AltPlainResponse
}
