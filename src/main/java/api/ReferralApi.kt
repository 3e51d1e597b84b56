/*
 * Reads referral data: the referral code, the percentage data as DepositBonusesResponse, and the
 * referral list as BonusHistoryItem entries.
 */
package api

import app.api.request.OptionalIdSessionRequest
import app.api.request.SessionLangAltRequest
import app.api.request.SessionTimeShiftRequest
import api.dto.BaseResponse
import api.dto.BonusHistoryItem
import api.dto.DepositBonusesResponse
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Each call is a separate suspend POST to a root-relative path with its own request type and a
 * per-call X-INTERNAL-REQUEST-ID. getReferralCode decodes its payload straight to a String.
 */
interface ReferralApi {

    /**
     * Получить реферальный код.
     */
    @POST("/api/user/pd_referralcode/")
    suspend fun getReferralCode(
        @Body body: SessionLangAltRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String
    ): BaseResponse<String>

    /**
     * Получить процент реферальных отчислений.
     */
    @POST("/api/user/pd_percentage/")
    suspend fun getReferralPercentage(
        @Body body: OptionalIdSessionRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String
    ): BaseResponse<DepositBonusesResponse>

    /**
     * Получить список рефералов.
     */
    @POST("/api/user/pd_referrals/")
    suspend fun getReferrals(
        @Body body: SessionTimeShiftRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String
    ): BaseResponse<List<BonusHistoryItem>>
}
