/*
 * Retrofit GET on /leaderboard, resolved from the host root because of the leading slash, filtered
 * by date parts, session and location, returning BetCoupon entries.
 */
package app.leaderboard2

import app.coupon3.BetCoupon
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface LeaderboardApi {

    @GET("/leaderboard")
    suspend fun fetchLeaderboard(
        @Query("day") day: String,
        @Query("year") year: String,
        @Query("month") month: String,
        @Query("session") session: String?,
        @Query("location") location: String,

        @Header("X-INTERNAL-REQUEST-ID") requestId: String
    ): List<BetCoupon>

}
