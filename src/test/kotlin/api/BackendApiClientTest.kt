package api

import androidx.test.ext.junit.runners.AndroidJUnit4
import api.impl.BaseApiImpl
import app.api.request.BetPlacementRequest
import app.api.request.BetSumRequest
import app.api.request.LoginRequest
import app.api.request.PlatformTimeShiftRequest
import app.api.request.SessionPlatformRequest
import app.http.HeaderInterceptor
import app.http.SignatureInterceptor
import app.network.parsing.newRetrofitBuilder
import backend.BackendStandIn
import com.work.networkext.exceptions.BaseNetworkException
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import retrofit2.converter.gson.GsonConverterFactory

/** The app's Retrofit clients, built as its providers build them, against the backend stand-in. */
@RunWith(AndroidJUnit4::class)
class BackendApiClientTest {

    /**
     * Match 11 is football in league 7 and has stakes s1 at 2.5 and s2 at 3.1. Match 12 is
     * volleyball in sport 2 and has no stakes.
     */
    private val backend = BackendStandIn(
        users = listOf(BackendStandIn.User("ivan", "pw1", "Ivan", "Petrov", "ivan@example.org", BigDecimal("100"))),
        matches = listOf(
            BackendStandIn.Match(
                11, "Spartak - Zenit", 1, "Football", 7, "Premier League", 1_800_000_000, true,
                listOf(BackendStandIn.Stake("s1", "W1", BigDecimal("2.5")), BackendStandIn.Stake("s2", "W2", BigDecimal("3.1")))
            ),
            BackendStandIn.Match(12, "Kazan - Ural", 2, "Volleyball", 8, "Superleague", 1_800_000_100, false, emptyList()),
        ),
    )
    /**
     * Uses the interceptors the app adds, so each request goes out signed by SignatureInterceptor
     * and carries the Accept and Content-Type headers.
     */
    private val retrofit = newRetrofitBuilder(backend.url)
        .addConverterFactory(GsonConverterFactory.create())
        .client(
            OkHttpClient.Builder()
                .addInterceptor(SignatureInterceptor("secret"))
                .addInterceptor(HeaderInterceptor(mapOf(HeaderInterceptor.ACCEPT_HEADER, HeaderInterceptor.CONTENT_TYPE_HEADER)))
                .build()
        )
        .build()
    private val users = retrofit.create(UserInfoApi::class.java)
    private val basket = retrofit.create(BasketApi::class.java)

    @After
    fun stop() = backend.close()

    @Test
    fun loginThenBetLowersTheBalance() = runBlocking {
        // A wrong password comes back as an error reply, which throwIfError turns into a
        // BaseNetworkException with code 100.
        val refused = runCatching { BaseApiImpl.throwIfError(users.authorize(LoginRequest("bad", "android", "ivan", 1), "r1")) }
        assertEquals(100, (refused.exceptionOrNull() as BaseNetworkException).code)

        val account = users.authorize(LoginRequest("pw1", "android", "ivan", 1), "r2").data!!
        val session = account.session!!
        assertEquals("Ivan", account.firstName)

        // The stakes string is a comma-separated list of matchId:stakeId pairs, and the coupon is
        // keyed by those same pairs.
        val coupon = basket.addToBasketNoDel(BetSumRequest("10", 1, "11:s1,11:s2", session, "android", 0, 1, 0), "r3").data!!
        assertEquals(setOf("11:s1", "11:s2"), coupon.stakesList!!.keys)

        // A bet of 40 on the two-stake coupon has an odd of 2.5 × 3.1 = 7.75, and the balance
        // drops from 100 to 60.
        val placed = basket.saveBasket(BetPlacementRequest("40", null, 2, 0, session, "android", 0, 1, null, 0), "r4")
        assertNotNull(placed.data)
        assertEquals("7.75", placed.details!!.single().odd)
        assertEquals("60", users.getBalance(SessionPlatformRequest(session, "android", 1), "r5").data)

        basket.addToBasketNoDel(BetSumRequest("10", 1, "11:s1", session, "android", 0, 1, 0), "r6")
        // 61 is more than the remaining 60, so the bet is refused with code 2.
        val tooMuch = runCatching { BaseApiImpl.throwIfError(basket.saveBasket(BetPlacementRequest("61", null, 1, 0, session, "android", 0, 1, null, 0), "r6")) }
        assertEquals(2, (tooMuch.exceptionOrNull() as BaseNetworkException).code)
        // A deposit of 15 on top of 60 makes 75, read back through the same session.
        backend.deposit("ivan", BigDecimal("15"))
        assertEquals("75", users.getBalance(SessionPlatformRequest(session, "android", 1), "r7").data)
    }

    @Test
    fun topMatchesComeFromTheMatchesGiven() = runBlocking {
        // The reply nests sport id, then league id, then match id. Only sport 1 appears, so match
        // 12 (sport 2) is not among the top matches.
        val top = retrofit.create(TopMatchesApi::class.java).getTopMatches(PlatformTimeShiftRequest("android", 0, 1), "r1").data!!
        assertEquals("11", top.getValue("1").getValue("7").getValue("11").matchId)
        assertEquals(setOf("1"), top.keys)
    }
}
