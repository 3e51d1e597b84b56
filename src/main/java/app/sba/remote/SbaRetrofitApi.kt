/*
 * Three calls reach the bonus club server: two GETs for the static level info and the user's
 * cash-back state, and a POST ordering a free bet, which also carries the JWT. Each call passes
 * the provider id and the optional key as query parameters.
 */
package app.sba.remote

import api.response2.ApiResponse
import cashback.CashBackInfo
import cashback.LevelsResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/** Retrofit calls of the bonus club (SBA) server; each is signed with the request id. */
interface SbaRetrofitApi {
    /**
     * A null key is left out of the query string by Retrofit.
     */
    @GET("levels")
    suspend fun getLevelStaticInfo(
        @Query("provider_id") providerId: Int,
        @Query("lang") lang: String,
        @Query("key") key: String?,
        @Header("X-INTERNAL-REQUEST-ID") signature: String,
    ): LevelsResponse

    @GET("cashback")
    suspend fun getUserInfo(
        @Query("provider_id") providerId: Int,
        @Query("lang") lang: String,
        @Query("key") key: String?,
        @Header("X-INTERNAL-REQUEST-ID") signature: String,
    ): CashBackInfo

    /**
     * coins is sent as a query parameter, not in a body, and the answer is only the generic
     * ApiResponse.
     */
    @POST("freebet")
    suspend fun sendFreeBet(
        @Query("provider_id") providerId: Int,
        @Header("Authorization") jwt: String,
        @Query("key") key: String?,
        @Header("X-INTERNAL-REQUEST-ID") signature: String,
        @Query("coins") coins: Int,
    ): ApiResponse
}
