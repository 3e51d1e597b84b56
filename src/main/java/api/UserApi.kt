/*
 * Declares the user-account endpoints as Retrofit suspend calls covering balance, password change,
 * device-token sessions and user messages. Each one POSTs a typed request body and returns the
 * decoded BaseResponse wrapper. Every method takes a request id that Retrofit sends as a per-call
 * header, and some also add a fixed header declared with @Headers. Retrofit suspends the caller
 * until the response arrives and throws instead of returning when the call fails or the status is
 * not successful.
 */
package api

import app.api.request.DeviceTokenRequest
import app.api.request.IdSessionRequest
import app.api.request.IdSessionRequest2
import app.api.request.PasswordChangeRequest
import app.api.request.PasswordResetRequest
import app.api.request.SessionDeviceTokenRequest
import app.api.request.SessionPairRequest
import app.api.request.SessionPlatformRequest
import app.api.request.SessionPlatformRequest2
import app.api.request.TypeSessionRequest
import api.dto.AssignedResponse
import api.dto.BaseResponse
import api.dto.MessageCounts
import api.dto.NoteItem
import api.dto.ResponseText
import api.dto.SessionResponse
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface UserApi {

    /**
     * Unlike most paths here, this one has no leading slash, so Retrofit resolves it against the
     * base URL's path rather than from the host root; changePassword works the same way.
     */
    @POST("api/user/changepassbycode/")
    @Headers("X-INTERNAL-HREQJF: code,telnum,new_password")
    suspend fun changePasswordByCode(
        @retrofit2.http.Body request: PasswordResetRequest,
        @Header("X-INTERNAL-REQUEST-ID") internalRequestId: String
    ): BaseResponse<Any>

    @POST("/api/user/balance/")
    suspend fun getUserBalance(
        @retrofit2.http.Body request: SessionPlatformRequest,
        @Header("X-INTERNAL-REQUEST-ID") internalRequestId: String
    ): BaseResponse<String>

    @POST("api/user/passchange/")
    @Headers("X-INTERNAL-HREQJF: passwr,new_passw")
    suspend fun changePassword(
        @retrofit2.http.Body request: PasswordChangeRequest,
        @Header("X-INTERNAL-REQUEST-ID") internalRequestId: String
    ): BaseResponse<Any>

    @POST("/api/user/inout/back/")
    suspend fun returnInout(
        @retrofit2.http.Body request: IdSessionRequest,
        @Header("X-INTERNAL-REQUEST-ID") internalRequestId: String
    ): BaseResponse<ResponseText>

    /**
     * Both device-token calls send the same fixed header alongside the request id, but they decode
     * different data types: SessionResponse here and AssignedResponse for assignDeviceToken.
     */
    @POST("/api/user/devicetoken/getsession/")
    @Headers("X-INTERNAL-HREQJF: device_token")
    suspend fun getDeviceTokenSession(
        @retrofit2.http.Body request: DeviceTokenRequest,
        @Header("X-INTERNAL-REQUEST-ID") internalRequestId: String
    ): BaseResponse<SessionResponse>

    @POST("/api/user/messages/")
    suspend fun getMessages(
        @retrofit2.http.Body request: TypeSessionRequest,
        @Header("X-INTERNAL-REQUEST-ID") internalRequestId: String
    ): BaseResponse<List<NoteItem>>

    @POST("/api/user/devicetoken/assign/")
    @Headers("X-INTERNAL-HREQJF: device_token")
    suspend fun assignDeviceToken(
        @retrofit2.http.Body request: SessionDeviceTokenRequest,
        @Header("X-INTERNAL-REQUEST-ID") internalRequestId: String
    ): BaseResponse<AssignedResponse>

    @POST("/api/user/messages/mark_all_as_read/")
    suspend fun markAllMessagesAsRead(
        @retrofit2.http.Body request: SessionPairRequest,
        @Header("X-INTERNAL-REQUEST-ID") internalRequestId: String
    ): BaseResponse<String>

    /**
     * Request classes with a 2 suffix are separate imports from their unsuffixed namesakes, so a
     * caller cannot pass one to an endpoint that expects the other.
     */
    @POST("/api/user/messages/count/")
    suspend fun getMessageCount(
        @retrofit2.http.Body request: SessionPlatformRequest2,
        @Header("X-INTERNAL-REQUEST-ID") internalRequestId: String
    ): BaseResponse<MessageCounts>

    @POST("/api/user/messages/read/")
    suspend fun markMessageRead(
        @retrofit2.http.Body request: IdSessionRequest2,
        @Header("X-INTERNAL-REQUEST-ID") internalRequestId: String
    ): BaseResponse<Any>
}
