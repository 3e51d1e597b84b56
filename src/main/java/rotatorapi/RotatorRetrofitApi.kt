package rotatorapi

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query
import retrofit2.http.Url

/** The rotator endpoint: asked at its full URL with the login, push tokens and country, it answers the API host as plain text. */
interface RotatorRetrofitApi {
    @GET
    suspend fun getHost(
        @Url url: String,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String,
        @Header("X-OS") headerOs: String,
        @Header("X-APP-VERSION") headerAppVersion: String,
        @Query("login") login: String?,
        @Query("gms_token") gmsToken: String?,
        @Query("hms_token") hmsToken: String?,
        @Query("country") country: String?
    ): ResponseBody
}
