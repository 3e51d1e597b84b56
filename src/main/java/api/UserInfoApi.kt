/*
 * Reads the user's balance and account info and performs login, each as a suspend POST with a
 * per-call request id. getUserInfo and authorize share the fixed X-INTERNAL-HRESPJF header and
 * both decode BaseResponse<UserAccount>, so one converter path parses both.
 */
package api

import app.api.request.LoginRequest
import app.api.request.SessionLangRequest
import app.api.request.SessionPlatformRequest
import api.dto.BaseResponse
import api.dto.UserAccount
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * getBalance decodes its payload as a plain String.
 */
interface UserInfoApi {

    /**
     * Получить баланс пользователя.
     */
    @POST("/api/user/balance/")
    suspend fun getBalance(
        @Body body: SessionPlatformRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String
    ): BaseResponse<String>

    /**
     * Получить информацию о пользователе.
     */
    @Headers("X-INTERNAL-HRESPJF: t,e")
    @POST("/api/user/info/")
    suspend fun getUserInfo(
        @Body body: SessionLangRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String
    ): BaseResponse<UserAccount>

    /**
     * Авторизация пользователя.
     */
    @Headers("X-INTERNAL-HRESPJF: t,e")
    @POST("/api/autorize/")
    suspend fun authorize(
        @Body body: LoginRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String
    ): BaseResponse<UserAccount>
}
