/*
 * Drives password recovery: it requests recovery with or without captcha data, and checks the SMS
 * code either alone or together with the new password. Every method sends a fixed
 * X-INTERNAL-HREQJF header, whose value differs per method, plus a per-call request id.
 */
package api

import app.api.request.PhoneSmsCodeRequest
import app.api.request.PhoneSmsPasswordRequest
import app.api.request.TelCaptchaRequest
import app.api.request.TelDataRequest
import api.dto.BaseResponse
import api.dto.SmsCodeResponse
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * recoverPassword and recoverPasswordWithCaptcha post to the same path and differ only in body
 * type and header value. None of these paths has a leading slash, so Retrofit resolves them
 * against the base URL's path rather than the host root.
 */
interface PasswordRecoveryApi {

    /**
     * Проверить SMS-код восстановления пароля.
     */
    @Headers("X-INTERNAL-HREQJF: phone,smscode,pass,passre")
    @POST("api/user/recover/checksms/")
    suspend fun checkRecoverSms(
        @Body body: PhoneSmsPasswordRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String
    ): BaseResponse<Any>

    /**
     * Запросить восстановление пароля.
     */
    @Headers("X-INTERNAL-HREQJF: data")
    @POST("api/user/recover/")
    suspend fun recoverPassword(
        @Body body: TelDataRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String
    ): BaseResponse<Any>

    /**
     * Проверить только SMS-код.
     */
    @Headers("X-INTERNAL-HREQJF: phone,smscode")
    @POST("api/user/recover/checkonlysms/")
    suspend fun checkOnlySms(
        @Body body: PhoneSmsCodeRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String
    ): BaseResponse<SmsCodeResponse>

    /**
     * Запросить восстановление пароля с капчей.
     */
    @Headers("X-INTERNAL-HREQJF: data,capcha_code,capcha_token")
    @POST("api/user/recover/")
    suspend fun recoverPasswordWithCaptcha(
        @Body body: TelCaptchaRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String
    ): BaseResponse<Any>
}
