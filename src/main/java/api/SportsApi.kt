/*
 * Fetches sport lists two ways, and both calls carry a per-call request id. getSportsList sends a
 * PlatformLangRequest and decodes NumberedItemResponse entries. getSports sends a TimeLiveRequest
 * and decodes IdNameCountResponse entries.
 */
package api

import app.api.request.PlatformLangRequest
import app.api.request.TimeLiveRequest
import api.dto.BaseResponse
import api.dto.IdNameCountResponse
import api.dto.NumberedItemResponse
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface SportsApi {

    /**
     * Получить список видов спорта.
     */
    @POST("/api/sportslist/")
    suspend fun getSportsList(
        @Body body: PlatformLangRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String
    ): BaseResponse<List<NumberedItemResponse>>

    /**
     * Получить спорт с фильтрацией по времени.
     */
    @POST("/api/sports/")
    suspend fun getSports(
        @Body body: TimeLiveRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String
    ): BaseResponse<List<IdNameCountResponse>>
}
