/*
 * Declares the three calls of the signed videos server as Retrofit suspend functions, each
 * answered with a response class nested here that Gson fills. Video info comes either from a POST
 * carrying a SignedApiRequest body or from a GET that sends the match id, token and provider id as
 * query parameters. The match list is a GET filtered by finish state and app id.
 */
package app.signed.remote

import app.request.SignedApiRequest
import com.google.gson.annotations.SerializedName
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/** The Retrofit interface of the signed videos server: the requests of the videos lambdas. */
interface SignedApi {
    @POST("video/info")
    suspend fun getMatchVideoInfo(@Body request: SignedApiRequest, @Header("X-Request-Id") requestId: String?): VideoInfoResponse

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null token is not sent at
     * all rather than sent as empty.
     */
    @GET("video/info")
    suspend fun getMatchVideoInfoOld(
        @Query("match_id") id: Long,
        @Query("token") token: String?,
        @Query("provider_id") providerId: Int,
        @Header("X-Request-Id") rid: String?,
    ): VideoInfoResponse

    /**
     * A null is_finished is likewise dropped from the query, so the request then carries no finish
     * filter.
     */
    @GET("video/matches")
    suspend fun getMatchesIds(
        @Query("is_finished") is_finished: Boolean?,
        @Query("app_id") appId: String,
        @Query("token") token: String?,
        @Query("provider_id") providerId: Int,
    ): MatchesIdsResponse

    /**
     * Every field is nullable, since Gson leaves a field null when the answer lacks its key.
     */
    class VideoInfoResponse(@SerializedName("data") val data: Data?) {
        class Data(
            @SerializedName("success") val success: String?,
            @SerializedName("url") val url: String?,
            @SerializedName("provider") val provider: Int?,
            @SerializedName("message") val message: String?,
            @SerializedName("error_type") val errorType: String?,
        )
    }

    /** matches maps a match id to the id of its video provider. */
    class MatchesIdsResponse(
        @SerializedName("matches") val matches: Map<String?, Int?>?,
        @SerializedName("error") val error: Int?,
    )
}
