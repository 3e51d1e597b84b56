/*
 * Fetches the language list with one suspend POST, sending a PlatformRequest body and a per-call
 * request id, and decodes BaseResponse<HeaderList>.
 */
package api

import app.api.request.PlatformRequest
import api.dto.BaseResponse
import api.dto.HeaderList
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface LangsApi {

    /**
     * Получить список языков.
     */
    @POST("/api/langs/")
    suspend fun getLangs(
        @Body body: PlatformRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String
    ): BaseResponse<HeaderList>
}
