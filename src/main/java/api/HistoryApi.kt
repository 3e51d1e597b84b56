/*
 * Covers bet history and cashout: listing match statuses, paging the user's history, reading and
 * performing a cashout, and checking and clearing history. Each call is a suspend POST with a
 * typed body and a per-call X-INTERNAL-REQUEST-ID, decoded into a BaseResponse wrapper.
 */
package api

import app.api.request.BetAmountRequest
import app.api.request.BetIdSessionRequest
import app.api.request.FilteredOffsetRequest
import app.api.request.MatchScheduleRequest
import app.api.request.SessionLangRequest2
import app.api.request.SessionRequest2
import api.dto.BaseResponse
import api.dto.DraveNor
import api.dto.DividerSettings
import api.dto.RawScore
import api.dto.StatusMessageResponse
import api.dto.StatusMessageResult
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * listMatchStatuses uses the same path, body type and result type as
 * SportsDataApi.listMatchStatusesAll, so both issue the same request shape. cashout is typed Any,
 * so only the wrapper is typed, while getCashoutStatus decodes into DividerSettings.
 */
interface HistoryApi {

    /**
     * Получить список статусов матчей.
     */
    @POST("/api/match_status/all/")
    suspend fun listMatchStatuses(
        @Body body: MatchScheduleRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String
    ): BaseResponse<List<RawScore>>

    /**
     * Получить историю пользователя.
     */
    @POST("/api/user/history/")
    suspend fun getUserHistory(
        @Body body: FilteredOffsetRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String
    ): BaseResponse<DraveNor>

    /**
     * Получить статус кэшаута.
     */
    @POST("/api/user/cashout/get_cashout/")
    suspend fun getCashoutStatus(
        @Body body: BetIdSessionRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String
    ): BaseResponse<DividerSettings>

    /**
     * Проверить возможность очистки истории.
     */
    @POST("/api/user/history/able_to_clear/")
    suspend fun checkHistoryClearable(
        @Body body: SessionRequest2,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String
    ): BaseResponse<StatusMessageResponse>

    /**
     * Выполнить кэшаут.
     */
    @POST("/api/user/cashout/")
    suspend fun cashout(
        @Body body: BetAmountRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String
    ): BaseResponse<Any>

    /**
     * Очистить историю.
     */
    @POST("/api/user/history/clear/")
    suspend fun clearHistory(
        @Body body: SessionLangRequest2,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String
    ): BaseResponse<StatusMessageResult>
}
