/*
 * Fetches bonus offer rules with one suspend POST: it sends a BonusLangRequest body and a per-call
 * request id, and decodes BaseResponse<RulesResponse>.
 */
package api

import app.api.request.BonusLangRequest
import api.dto.BaseResponse
import api.dto.RulesResponse
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface BonusInfoApi {

    /**
     * Получить информацию о бонусном предложении.
     */
    @POST("/api/actions/bonusinfo/")
    suspend fun fetchBonusInfo(
        @Body body: BonusLangRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String
    ): BaseResponse<RulesResponse>
}
