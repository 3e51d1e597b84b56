/*
 * Fetches game-lobby links and an MT image link through three suspend POSTs. getSportGamesTvLobby
 * adds a fixed X-INTERNAL-HRESPJF header and decodes a LinkPayload. getOddinLobby returns the raw
 * ResponseBody, which the caller must close.
 */
package api

import app.api.request.FightMatchRequest
import app.api.request.NullableSessionRequest
import app.api.request.ProductSessionRequest
import api.dto.BaseResponse
import api.dto.LinkPayload
import api.dto.UrlPayload
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * The two lobby paths have no leading slash, so Retrofit resolves them against the base URL's
 * path. /api/mt/img_mt/ starts with a slash and resolves from the host root.
 */
interface GamesLobbyApi {

    /**
     * Получить лобби SportGames TV.
     */
    @Headers("X-INTERNAL-HRESPJF: url")
    @POST("api/games/sportgamestv/lobby/")
    suspend fun getSportGamesTvLobby(
        @Body body: ProductSessionRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String
    ): BaseResponse<LinkPayload>

    /**
     * Получить лобби Oddin.
     */
    @POST("api/games/oddin/getLobby")
    suspend fun getOddinLobby(
        @Body body: NullableSessionRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String
    ): ResponseBody

    /**
     * Получить изображение для MT.
     */
    @POST("/api/mt/img_mt/")
    suspend fun getMtImage(
        @Body body: FightMatchRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String
    ): BaseResponse<UrlPayload>
}
