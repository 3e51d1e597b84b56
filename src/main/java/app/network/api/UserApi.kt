/*
 * Declares user calls: store a profile, log out with an event type and set a TV auth session
 * token. All three are POSTs that return no value, so callers learn only of success or failure.
 */
package app.network.api

import app.request.EventTypeRequest
import app.request.ProfileRequest
import app.request.SessionTokenRequest
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface UserApi {

    companion object {
        private const val STORE_USER_HASH_FIELDS = "phone,email,phone_last4"
    }

    @Headers("X-INTERNAL-HREQJF: $STORE_USER_HASH_FIELDS")
    @POST("/api/users/store")
    suspend fun storeUser(
        @Body body: ProfileRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String
    )

    @POST("/api/users/logout")
    suspend fun logout(
        @Body body: EventTypeRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String
    )

    @POST("/api/olimptv/auth/set")
    suspend fun setTvAuth(
        @Body body: SessionTokenRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String
    )
}
