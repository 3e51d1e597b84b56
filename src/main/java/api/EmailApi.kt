/*
 * Wraps the email change, verify and set calls as suspend POSTs. Each carries a fixed
 * X-INTERNAL-HREQJF header next to the per-call request id. All three decode into
 * BaseResponse<Any>, so no typed payload is read back.
 */
package api

import app.api.request.CodeSessionRequest
import app.api.request.EmailChangeRequest
import app.api.request.EmailConfirmRequest
import api.dto.BaseResponse
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Each header value is set by annotation and is constant per method, so a caller cannot change it
 * per request.
 */
interface EmailApi {

    /**
     * Сменить email-адрес.
     */
    @Headers("X-INTERNAL-HREQJF: code_old,code_new")
    @POST("/api/user/email/change/")
    suspend fun changeEmail(
        @Body body: EmailChangeRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String
    ): BaseResponse<Any>

    /**
     * Подтвердить email-адрес.
     */
    @Headers("X-INTERNAL-HREQJF: code")
    @POST("/api/user/email/verify/")
    suspend fun verifyEmail(
        @Body body: CodeSessionRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String
    ): BaseResponse<Any>

    /**
     * Установить email-адрес.
     */
    @Headers("X-INTERNAL-HREQJF: code")
    @POST("/api/user/email/set/")
    suspend fun setEmail(
        @Body body: EmailConfirmRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String
    ): BaseResponse<Any>
}
