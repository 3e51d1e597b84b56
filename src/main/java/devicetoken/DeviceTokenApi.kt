/*
 * Retrofit POST that sends a PushRegistrationRequest with a per-call X-INTERNAL-REQUEST-ID and a
 * fixed X-INTERNAL-HREQJF header, and returns a SessionResponse; the leading slash resolves the
 * path from the host root.
 */
package devicetoken

import app.push2.PushRegistrationRequest
import app.session.SessionResponse
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface DeviceTokenApi {
    @Headers(DEVICE_TOKEN_HREQJF)
    @POST("/api/user/devicetoken/getsession/")
    suspend fun getDeviceSession(
        @Body request: PushRegistrationRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String
    ): SessionResponse
}
private const val DEVICE_TOKEN_HREQJF = "X-INTERNAL-HREQJF: device_token"
