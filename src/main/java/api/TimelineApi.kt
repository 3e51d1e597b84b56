/*
 * Fetches timeline data through two suspend POSTs under /api/v1/widgets/stat/timeline/, one for
 * events and one for ids. Unlike most calls in these interfaces, both decode directly into their
 * types with no BaseResponse wrapper.
 */
package api

import app.api.request.BetRadarRequest
import app.api.request.LivePlatformRequest
import api.dto.IdListResponse
import api.dto.MatchTimelineResponse
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface TimelineApi {

    /**
     * Получить события таймлайна.
     */
    @POST("/api/v1/widgets/stat/timeline/events")
    suspend fun getTimelineEvents(
        @Body body: BetRadarRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String
    ): MatchTimelineResponse

    /**
     * Получить ID таймлайна.
     */
    @POST("/api/v1/widgets/stat/timeline/ids")
    suspend fun getTimelineIds(
        @Body body: LivePlatformRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String
    ): IdListResponse
}
