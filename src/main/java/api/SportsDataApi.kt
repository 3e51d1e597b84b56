/*
 * Gathers the read calls for sports data: match statuses, slices, results, search, match lists and
 * per-event stakes. Each is a suspend POST with a typed body and a per-call X-INTERNAL-REQUEST-ID.
 * Each decodes into a BaseResponse wrapper whose payload type varies by method, from a single
 * RawScore or MatchDetails to lists of SportGroup, MatchCard, MatchSummary or SearchResponse.
 */
package api

import app.api.request.DateRequest
import app.api.request.EntityRequest
import app.api.request.LiveMatchRequest
import app.api.request.LiveTimeShiftRequest
import app.api.request.MatchRequest
import app.api.request.MatchScheduleRequest
import app.api.request.MatchTimeShiftRequest
import app.api.request.SearchRequest
import app.api.request.SportEventRequest
import app.api.request.SportEventRequest2
import app.api.request.SportTimeShiftRequest
import api.dto.BaseResponse
import api.dto.EventsResponse
import api.dto.MatchCard
import api.dto.MatchDetails
import api.dto.MatchSummary
import api.dto.RawScore
import api.dto.SearchListResponse
import api.dto.SearchResponse
import api.dto.SportGroup
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Three methods share /api/slice/ and the List<SportGroup> result and differ in body type.
 * getSlice sends a LiveTimeShiftRequest and getSliceFiltered sends a LiveMatchRequest.
 * getSliceWithMetrics sends a SportTimeShiftRequest plus a Google-Metrics header, which Retrofit
 * omits when the argument is null. The JSON the server receives follows the fields of whichever
 * body class is passed. listMatchStatusesAll repeats HistoryApi.listMatchStatuses. getMatchStatus
 * posts an EntityRequest to the singular /api/match_status/ path and decodes one RawScore.
 */
interface SportsDataApi {

    /**
     * Получить список статусов матчей.
     */
    @POST("/api/match_status/all/")
    suspend fun listMatchStatusesAll(
        @Body body: MatchScheduleRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String
    ): BaseResponse<List<RawScore>>

    /**
     * Получить пользовательский срез.
     */
    @POST("/api/custom_slice/")
    suspend fun getCustomSlice(
        @Body body: MatchTimeShiftRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String
    ): BaseResponse<List<MatchCard>>

    /**
     * Получить результаты матчей.
     */
    @POST("/api/matchresult/")
    suspend fun getMatchResults(
        @Body body: MatchRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String
    ): BaseResponse<List<MatchSummary>>

    /**
     * Получить срез данных.
     */
    @POST("/api/slice/")
    suspend fun getSlice(
        @Body body: LiveTimeShiftRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String
    ): BaseResponse<List<SportGroup>>

    /**
     * Получить результаты.
     */
    @POST("/api/results/")
    suspend fun getResults(
        @Body body: DateRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String
    ): BaseResponse<List<SearchResponse>>

    /**
     * Получить статус матча по сущности.
     */
    @POST("/api/match_status/")
    suspend fun getMatchStatus(
        @Body body: EntityRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String
    ): BaseResponse<RawScore>

    /**
     * Поиск.
     */
    @POST("/api/search/")
    suspend fun search(
        @Body body: SearchRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String
    ): BaseResponse<SearchListResponse>

    /**
     * Получить срез с фильтрацией по live-параметрам.
     */
    @POST("/api/slice/")
    suspend fun getSliceFiltered(
        @Body body: LiveMatchRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String
    ): BaseResponse<List<SportGroup>>

    /**
     * Получить список матчей.
     */
    @POST("/api/matches/")
    suspend fun getMatches(
        @Body body: SportEventRequest2,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String
    ): BaseResponse<EventsResponse>

    /**
     * Получить ставки по событию.
     */
    @POST("/api/stakes/")
    suspend fun getStakes(
        @Body body: SportEventRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String
    ): BaseResponse<MatchDetails>

    /**
     * Получить срез с metrics-заголовком.
     */
    @POST("/api/slice/")
    suspend fun getSliceWithMetrics(
        @Body body: SportTimeShiftRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String,
        @Header("Google-Metrics") googleMetricsHeader: String?
    ): BaseResponse<List<SportGroup>>
}
