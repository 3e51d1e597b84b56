/*
 * Registers the device's push token with one suspend POST that carries a fixed X-INTERNAL-HREQJF
 * header and a per-call request id. The reply is typed BaseResponse<Any>.
 */
package api

import app.api.request.DeviceRegistrationRequest
import api.dto.BaseResponse
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface TokenApi {

    /**
     * Установить push-токен устройства.
     */
    @Headers("X-INTERNAL-HREQJF: token,fcm_token")
    @POST("/api/user/settoken/")
    suspend fun setToken(
        @Body body: DeviceRegistrationRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String
    ): BaseResponse<Any>
}
