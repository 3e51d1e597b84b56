/*
 * Registers promo codes with one suspend POST, sending a SessionPromoRequest and a per-call
 * request id, and decodes BaseResponse<SummaryResponse>.
 */
package api

import app.api.request.SessionPromoRequest
import api.dto.BaseResponse
import api.dto.SummaryResponse
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface PromoCodesApi {

    /**
     * Зарегистрировать промокоды.
     */
    @POST("/api/actions/regpromocodes/")
    suspend fun registerPromoCodes(
        @Body body: SessionPromoRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String
    ): BaseResponse<SummaryResponse>
}
