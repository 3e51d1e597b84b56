/*
 * Reads and updates the user's favourite matches through two suspend POSTs with a per-call request
 * id. The list call decodes MatchCard items, while the update result is typed BaseResponse<Any>.
 */
package api

import app.api.request.FavoritesActionRequest
import app.api.request.NoCutSessionRequest
import api.dto.BaseResponse
import api.dto.MatchCard
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface FavoritesApi {

    /**
     * Получить список избранных матчей.
     */
    @POST("/api/favorites/list/")
    suspend fun listFavorites(
        @Body body: NoCutSessionRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String
    ): BaseResponse<List<MatchCard>>

    /**
     * Обновить избранные матчи.
     */
    @POST("/api/favorites/")
    suspend fun updateFavorites(
        @Body body: FavoritesActionRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String
    ): BaseResponse<Any>
}
