package api

import app.api.request.PhoneProfileRequest
import app.api.request.PhoneVerifyRequest
import app.api.request.RegistrationRequest
import api.dto.BaseResponse
import api.dto.MessageIdResponse
import api.dto.SessionKeyResponse
import api.dto.UserSsidResponse
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * API для авторизации, регистрации и управления сессией пользователя.
 */
interface AuthApi {

    /**
     * Отправить код подтверждения (вторая версия).
     */
    @Headers("X-INTERNAL-HREQJF: h_app_id,g_hash_token,h_hash_token")
    @POST("/api/user/sendcode/send2/")
    suspend fun sendCodeV2(
        @Body body: PhoneProfileRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String,
        @Header("X-Device") xDeviceHeader: String?
    ): BaseResponse<MessageIdResponse>

    /**
     * Авторизоваться по коду.
     */
    @Headers("X-INTERNAL-HREQJF: code")
    @POST("/api/user/authorizebycode/")
    suspend fun authorizeByCode(
        @Body body: PhoneVerifyRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String
    ): BaseResponse<SessionKeyResponse>

    /**
     * Зарегистрироваться по коду.
     */
    @Headers("X-INTERNAL-HREQJF: code,pwd,birthdate", "X-INTERNAL-HRESPJF: user_ssid")
    @POST("/api/user/registrationbycode/")
    suspend fun registerByCode(
        @Body body: RegistrationRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String
    ): BaseResponse<UserSsidResponse>
}
