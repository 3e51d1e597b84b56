/*
 * Posts a captcha token with a fixed X-INTERNAL-HREQJF header. The reply is a raw OkHttp
 * ResponseBody, which the caller must read and close itself.
 */
package api

import app.api.request.CaptchaRequest
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface CaptchaApi {

    /**
     * Отправить токен капчи.
     */
    @Headers("X-INTERNAL-HREQJF: capcha_token")
    @POST("/api/user/capcha/")
    suspend fun postCaptchaToken(
        @Body body: CaptchaRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String
    ): ResponseBody
}
