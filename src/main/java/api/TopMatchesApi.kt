/*
 * Fetches top matches as three nested maps keyed by strings, ending in MatchIdResponse, so callers
 * walk three key levels to reach each entry.
 */
package api

import app.api.request.PlatformTimeShiftRequest
import api.dto.BaseResponse
import api.dto.MatchIdResponse
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface TopMatchesApi {

    /**
     * Получить топ-матчи.
     */
    @POST("/api/topmatches/")
    suspend fun getTopMatches(
        @Body body: PlatformTimeShiftRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String
    ): BaseResponse<Map<String, Map<String, Map<String, MatchIdResponse>>>>
}
