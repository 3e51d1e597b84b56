/*
 * Reads deposit and withdrawal history with offset paging and fetches the user's account info,
 * both as suspend POSTs with a per-call request id.
 */
package api

import app.api.request.OffsetSessionRequest
import app.api.request.SessionLangRequest
import api.dto.BaseResponse
import api.dto.BonusListResponse
import api.dto.UserAccount
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * getUserInfo here matches UserInfoApi.getUserInfo in path, body, fixed header and result type.
 */
interface InOutApi {

    /**
     * Получить историю пополнений и выводов.
     */
    @POST("/api/user/inout/")
    suspend fun getInOut(
        @Body body: OffsetSessionRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String
    ): BaseResponse<BonusListResponse>

    /**
     * Получить информацию о пользователе.
     */
    @Headers("X-INTERNAL-HRESPJF: t,e")
    @POST("/api/user/info/")
    suspend fun getUserInfo(
        @Body body: SessionLangRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String
    ): BaseResponse<UserAccount>
}
