/*
 * Declares GIF calls: a paged GET by emotion and a POST that reports a share.
 */
package app.network.api

import api.response.EmotionListResponse
import app.request.GifRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface GifsApi {
    /**
     * Has no leading slash, so Retrofit resolves it against the base URL's path, while the other
     * endpoints here start at the host root.
     */
    @GET("api/mobile/gifs/paginate")
    suspend fun paginateGifs(
        @Query("page") page: Int,
        @Query("results") results: Int,
        @Query("emotion") emotion: String,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String
    ): EmotionListResponse

    /**
     * Returns Any, so the reply body is not mapped to a typed model.
     */
    @POST("/api/mobile/gifs/sharing")
    suspend fun shareGif(
        @Body request: GifRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String
    ): Any
}
