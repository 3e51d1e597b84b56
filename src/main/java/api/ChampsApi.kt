/*
 * Requests the championship list with one suspend POST, sending an EventsCountRequest and a
 * per-call request id, and decodes a list of CompetitionResponse.
 */
package api

import app.api.request.EventsCountRequest
import api.dto.BaseResponse
import api.dto.CompetitionResponse
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface ChampsApi {

    /**
     * Получить список чемпионатов.
     */
    @POST("/api/champs/")
    suspend fun fetchChamps(
        @Body body: EventsCountRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String
    ): BaseResponse<List<CompetitionResponse>>
}
